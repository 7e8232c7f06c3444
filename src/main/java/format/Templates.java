package format;

/** R8's string-concatenation outlines under an invented name. */
public final class Templates {
    private Templates() {}

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatCount(String first, int count, String last) {
        return first + count + last;
    }
}
