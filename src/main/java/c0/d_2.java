package c0;

import androidx.compose.ui.geometry.Rect;

/** Compose's Rect under its shortened name, wrapping {@link #rect}: a, b, c, d = left, top, right, bottom. */
public final class d_2 {
    public final Rect rect;
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public d_2(Rect rect) {
        this.rect = rect;
        this.a = rect.getLeft();
        this.b = rect.getTop();
        this.c = rect.getRight();
        this.d = rect.getBottom();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && ((d_2) other).rect.equals(rect);
    }

    @Override
    public int hashCode() {
        return rect.hashCode();
    }
}
