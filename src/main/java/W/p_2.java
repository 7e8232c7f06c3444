package W;

import androidx.compose.ui.Modifier;

/**
 * Compose's Modifier.Node under its shortened name, wrapping {@link #node}; it is the
 * DelegatableNode (s0.m_2) of that node. d = the node's own node (Modifier.Node.node),
 * p_3 = isAttached, both read when it is made.
 */
public final class p_2 implements s0.m_2 {
    public final Modifier.Node node;
    public final p_2 d;
    public final boolean p_3;

    public p_2(Modifier.Node node) {
        this.node = node;
        this.d = node.getNode() == node ? this : new p_2(node.getNode());
        this.p_3 = node.isAttached();
    }

    @Override
    public Modifier.Node getNode() {
        return node;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p_2 && ((p_2) other).node.equals(node);
    }

    @Override
    public int hashCode() {
        return node.hashCode();
    }
}
