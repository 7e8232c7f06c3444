package node;

/** Compose UI's ComposeUiNode under an invented package: {@link #companion} is its Companion. */
public final class ComposeUiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {}
}
