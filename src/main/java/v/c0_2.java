package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import app.util.Bridge;

/** RowKt under its shortened name: b = rowMeasurePolicy. */
public final class c0_2 {
    private c0_2() {}

    public static d0_2 b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new d0_2(RowKt.rowMeasurePolicy((Arrangement.Horizontal) Bridge.out(arrangement),
                (Alignment.Vertical) Bridge.out(alignment), (Composer) Bridge.out(composer), changed));
    }
}
