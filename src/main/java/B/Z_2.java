package B;

/** Shared outlines: the value classes' hashCode step, string concatenation, and a Composer step. */
public final class Z_2 {
    private Z_2() {}

    public static int b(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** {@code endReplaceGroup(); startReplaceGroup(key); return rememberedValue()} (true ends a node). */
    public static Object e(K.p_2 composer, boolean isNode, int key) {
        composer.p(isNode);
        composer.Q(key);
        return composer.G();
    }

    public static String h(String first, int value, String last) {
        return first + value + last;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }
}
