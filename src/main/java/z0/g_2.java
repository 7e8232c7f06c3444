package z0;

import androidx.compose.ui.semantics.ScrollAxisRange;

/**
 * Compose's ScrollAxisRange under its shortened name, wrapping {@link #range}: a = value and
 * b = maxValue (as u3.a_2), c = reverseScrolling.
 */
public final class g_2 {
    public final ScrollAxisRange range;
    public final u3.a_2 a;
    public final u3.a_2 b;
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
