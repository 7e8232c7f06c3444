package y;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;

/** foundation's BringIntoViewResponderNode under its shortened name: s = its TraverseKey. */
public final class i_2 {
    public static final Object s = BringIntoViewResponderNode.TraverseKey;

    private i_2() {}
}
