package v;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;
import app.util.Bridge;

/** RowScopeInstance under its shortened name: the one instance {@link #a}, and a = weight. */
public final class f0_2 {
    public static final f0_2 a = new f0_2();

    private f0_2() {}

    public W.q_2 a(Modifier modifier, float weight, boolean fill) {
        return W.q_2.of(RowScopeInstance.INSTANCE.weight((Modifier) Bridge.out(modifier), weight, fill));
    }
}
