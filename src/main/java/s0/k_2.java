package s0;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode under its shortened name: {@link #c} is its Companion. */
public final class k_2 {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;

    private k_2() {}
}
