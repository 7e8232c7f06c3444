package q;

/** FocusSession's hashCode step for an int field, the same step as {@link i_2#a}. */
public final class EncodingErrors {
    private EncodingErrors() {}

    public static int combineInt(int value, int hash, int multiplier) {
        return i_2.a(value, hash, multiplier);
    }
}
