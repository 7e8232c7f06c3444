package layout;

import androidx.compose.ui.Modifier;

/** RowScopeInstance under an invented name: weight = RowScope.weight (the same as v.f0_2). */
public final class RowWeights {
    public static final RowWeights INSTANCE = new RowWeights();

    private RowWeights() {}

    public W.q_2 weight(Modifier modifier, float weight, boolean fill) {
        return v.f0_2.a.a(modifier, weight, fill);
    }
}
