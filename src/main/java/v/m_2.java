package v;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import app.util.Bridge;

/** BoxKt under its shortened name: d = maybeCachedBoxMeasurePolicy. */
public final class m_2 {
    private m_2() {}

    public static q0.E_2 d(Alignment alignment, boolean propagateMinConstraints) {
        return new q0.E_2(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) Bridge.out(alignment), propagateMinConstraints));
    }
}
