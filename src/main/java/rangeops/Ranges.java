package rangeops;

import kotlin.ranges.RangesKt;

/** kotlin.ranges.RangesKt.until under an invented name. */
public final class Ranges {
    private Ranges() {}

    public static ranges.IntRange until(int start, int endExclusive) {
        return new ranges.IntRange(RangesKt.until(start, endExclusive));
    }
}
