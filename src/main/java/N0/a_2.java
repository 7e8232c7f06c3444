package N0;

/** Constraints reads on the width that v.r_2#b carries: pixels, or -1 when the width is unbounded. */
public final class a_2 {
    private a_2() {}

    /** Constraints.hasBoundedWidth. */
    public static boolean d(long maxWidth) {
        return maxWidth >= 0;
    }

    /** Constraints.maxWidth. */
    public static int h(long maxWidth) {
        return (int) maxWidth;
    }
}
