package s0;

import androidx.compose.ui.node.DelegatableNode;

/** Compose's DelegatableNode under its shortened name. */
public interface m_2 extends DelegatableNode {
}
