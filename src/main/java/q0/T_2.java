package q0;

import androidx.compose.ui.layout.LayoutCoordinatesKt;

/** Compose's LayoutCoordinatesKt under its shortened name: d = boundsInWindow. */
public final class T_2 {
    private T_2() {}

    public static c0.d_2 d(s0.b0_2 coordinates) {
        return new c0.d_2(LayoutCoordinatesKt.boundsInWindow(coordinates.coordinates));
    }
}
