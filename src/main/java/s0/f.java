package s0;

import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;

/**
 * Compose's node helpers under one shortened name: u = requireLayoutCoordinates, j =
 * findNearestAncestor(key), a BringIntoViewParent found there under its shortened name (y.a_2).
 */
public final class f {
    private f() {}

    public static b0_2 u(m_2 node) {
        return new b0_2(DelegatableNodeKt.requireLayoutCoordinates(node));
    }

    public static Object j(m_2 node, Object key) {
        TraversableNode found = TraversableNodeKt.findNearestAncestor(node, key);
        return found instanceof BringIntoViewParent ? new y.a_2((BringIntoViewParent) found) : found;
    }
}
