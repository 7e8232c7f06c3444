package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import app.util.Bridge;

/** ColumnKt under its shortened name: a = columnMeasurePolicy. */
public final class s_2 {
    private s_2() {}

    public static u_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new u_2(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) Bridge.out(arrangement),
                (Alignment.Horizontal) Bridge.out(alignment), (Composer) Bridge.out(composer), changed));
    }
}
