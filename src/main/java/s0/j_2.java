package s0;

import androidx.compose.ui.node.ComposeUiNode;

/** The values of ComposeUiNode.Companion under their shortened names. */
public final class j_2 {
    /** getConstructor(). */
    public static final i_2 b = new i_2(ComposeUiNode.Companion.getConstructor());
    /** getSetModifier(). */
    public static final h d = new h(ComposeUiNode.Companion.getSetModifier());
    /** getSetResolvedCompositionLocals(). */
    public static final h e = new h(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /** getSetMeasurePolicy(). */
    public static final h f = new h(ComposeUiNode.Companion.getSetMeasurePolicy());
    /** getSetCompositeKeyHash(). */
    public static final h g = new h(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private j_2() {}
}
