package node;

import androidx.compose.ui.node.ComposeUiNode;

/** The values of ComposeUiNode.Companion under invented names. */
public final class ComposeUiNodeSetters {
    public static final ComposeUiNodeFactory constructor = new ComposeUiNodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final ComposeUiNodeSetter setMeasurePolicy = new ComposeUiNodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    /** getSetResolvedCompositionLocals(), read under two names. */
    public static final ComposeUiNodeSetter setLocals = new ComposeUiNodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeUiNodeSetter setLocalMap = setLocals;
    public static final SetterBlock setCompositeKeyHash = new SetterBlock(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeUiNodeSetter setModifier = new ComposeUiNodeSetter(ComposeUiNode.Companion.getSetModifier());

    private ComposeUiNodeSetters() {}
}
