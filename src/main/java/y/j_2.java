package y;

import androidx.compose.foundation.relocation.BringIntoViewResponder_androidKt;

/** foundation's default (Android view) BringIntoViewParent of a node, under its shortened name. */
public final class j_2 extends a_2 {
    public j_2(s0.m_2 node) {
        super(BringIntoViewResponder_androidKt.defaultBringIntoViewParent(node));
    }
}
