package support;

import androidx.compose.ui.geometry.SizeKt;

/** SizeKt.Size(...) under an invented name: of gives the Size as its packed long value. */
public final class SizeFactory {
    private SizeFactory() {}

    public static long of(float width, float height) {
        return SizeKt.Size(width, height);
    }
}
