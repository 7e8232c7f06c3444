package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** ColumnKt under an invented name: create = columnMeasurePolicy (the same as v.s_2.a). */
public final class ColumnPolicies {
    private ColumnPolicies() {}

    public static ColumnPolicy create(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new ColumnPolicy(v.s_2.a(arrangement, alignment, composer, changed).policy);
    }
}
