package B;

/** FocusSession's hashCode step for a String field, the same step as {@link Z_2#b}. */
public final class Strings {
    private Strings() {}

    public static int combineString(int hash, int multiplier, String value) {
        return Z_2.b(hash, multiplier, value);
    }
}
