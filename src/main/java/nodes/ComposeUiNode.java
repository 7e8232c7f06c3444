package nodes;

/** Compose UI's ComposeUiNode under an invented package: {@link #Companion} is its Companion. */
public final class ComposeUiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {}
}
