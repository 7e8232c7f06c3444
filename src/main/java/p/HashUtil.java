package p;

/** hashCode step for a long field: (hash + Long.hashCode(value)) * multiplier. */
public final class HashUtil {
    private HashUtil() {}

    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
