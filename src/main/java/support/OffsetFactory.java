package support;

import androidx.compose.ui.geometry.OffsetKt;

/** OffsetKt.Offset(...) under an invented name: of gives the Offset as its packed long value. */
public final class OffsetFactory {
    private OffsetFactory() {}

    public static long of(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
