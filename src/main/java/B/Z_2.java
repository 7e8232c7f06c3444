package B;

/** Shared hashCode step of the value classes: (hash + value.hashCode()) * multiplier. */
public final class Z_2 {
    private Z_2() {}

    public static int b(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
