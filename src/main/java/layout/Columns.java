package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** ColumnKt under an invented name: measurePolicy = columnMeasurePolicy (the same as v.s_2.a). */
public final class Columns {
    private Columns() {}

    public static ColumnMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(v.s_2.a(arrangement, alignment, composer, changed).policy);
    }
}
