package q;

/** hashCode step for an int field: (hash + value) * multiplier. */
public final class i_2 {
    private i_2() {}

    public static int a(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
