package p;

/** Shared steps of the value classes' toString and hashCode. */
public final class c_2 {
    private c_2() {}

    public static String d(StringBuilder builder, String last, String suffix) {
        return builder.append(last).append(suffix).toString();
    }

    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
