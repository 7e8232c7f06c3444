package nodes;

import androidx.compose.ui.node.ComposeUiNode;

/** The values of ComposeUiNode.Companion under invented names. */
public final class ComposeUiNodeSetters {
    public static final ComposeUiNodeSetter CONSTRUCTOR = new ComposeUiNodeSetter(ComposeUiNode.Companion.getConstructor());
    public static final KeyHashSetter SET_MEASURE_POLICY = new KeyHashSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final KeyHashSetter SET_LOCALS = new KeyHashSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final KeyHashSetter SET_KEY_HASH = new KeyHashSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final KeyHashSetter SET_MODIFIER = new KeyHashSetter(ComposeUiNode.Companion.getSetModifier());

    private ComposeUiNodeSetters() {}
}
