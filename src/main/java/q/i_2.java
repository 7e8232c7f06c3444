package q;

/** hashCode step for an int field: (hash + value) * multiplier. */
public final class i_2 {
    private i_2() {}

    public static int a(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** The failure of an encoder whose class has no instances: it cannot take the value it is given. */
    public static RuntimeException b(Object value) {
        return value == null ? new NullPointerException() : new ClassCastException(value.getClass().getName());
    }
}
