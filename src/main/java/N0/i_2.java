package N0;

import androidx.compose.ui.unit.IntRect;

/** Compose's IntRect under its shortened name, wrapping {@link #rect}. */
public final class i_2 {
    public final IntRect rect;

    public i_2(int left, int top, int right, int bottom) {
        this.rect = new IntRect(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).rect.equals(rect);
    }

    @Override
    public int hashCode() {
        return rect.hashCode();
    }
}
