package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** RowKt under an invented name: create = rowMeasurePolicy (the same as v.c0_2.b). */
public final class RowPolicies {
    private RowPolicies() {}

    public static RowPolicy create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new RowPolicy(v.c0_2.b(arrangement, alignment, composer, changed).policy);
    }
}
