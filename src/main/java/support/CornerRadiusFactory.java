package support;

import androidx.compose.ui.geometry.CornerRadiusKt;

/** CornerRadiusKt.CornerRadius(...) under an invented name: of gives the CornerRadius as its packed long value. */
public final class CornerRadiusFactory {
    private CornerRadiusFactory() {}

    public static long of(float x, float y) {
        return CornerRadiusKt.CornerRadius(x, y);
    }
}
