package V3;

import kotlin.ranges.RangesKt;

/** kotlin.ranges' functions under their shortened name: {@link #h} is until. */
public final class l_2 {
    private l_2() {}

    public static A3.b_2 h(int start, int endExclusive) {
        return new A3.b_2(RangesKt.until(start, endExclusive));
    }
}
