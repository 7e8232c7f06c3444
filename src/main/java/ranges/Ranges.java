package ranges;

import kotlin.ranges.RangesKt;

/** kotlin.ranges.RangesKt under an invented name: until, and range (the same until). */
public final class Ranges {
    private Ranges() {}

    public static progressions.IntRange until(int start, int endExclusive) {
        return new progressions.IntRange(RangesKt.until(start, endExclusive));
    }

    public static IntRange range(int start, int endExclusive) {
        return new IntRange(RangesKt.until(start, endExclusive));
    }
}
