package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** RowKt under an invented name: measureRow = rowMeasurePolicy (the same as v.c0_2.b). */
public final class RowKt {
    private RowKt() {}

    public static RowMeasurePolicy measureRow(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(v.c0_2.b(arrangement, alignment, composer, changed).policy);
    }
}
