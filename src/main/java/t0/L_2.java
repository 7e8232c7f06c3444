package t0;

import androidx.compose.ui.platform.SemanticsUtils_androidKt;

/** Compose's SemanticsUtils under its shortened name: w = isVisible. */
public final class L_2 {
    private L_2() {}

    public static boolean w(z0.n_2 node) {
        return SemanticsUtils_androidKt.isVisible(node.node);
    }
}
