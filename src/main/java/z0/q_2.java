package z0;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Compose's SemanticsProperties under its shortened name: i = Disabled, p = VerticalScrollAxisRange. */
public final class q_2 {
    public static final SemanticsPropertyKey<?> i = SemanticsProperties.INSTANCE.getDisabled();
    public static final SemanticsPropertyKey<?> p = SemanticsProperties.INSTANCE.getVerticalScrollAxisRange();

    private q_2() {}
}
