package z0;

import androidx.compose.ui.semantics.ScrollAxisRange;
import kotlin.jvm.functions.Function0;

/**
 * Compose's ScrollAxisRange under its shortened name, wrapping {@link #range}: a = value and
 * b = maxValue (as Function0), c = reverseScrolling.
 */
public final class g_2 {
    public final ScrollAxisRange range;
    public final Function0 a;
    public final Function0 b;
    public final boolean c;

    public g_2(ScrollAxisRange range) {
        this.range = range;
        this.a = () -> range.getValue().invoke();
        this.b = () -> range.getMaxValue().invoke();
        this.c = range.getReverseScrolling();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).range.equals(range);
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }
}
