package v;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * The composed-modifier factory of foundation-layout's window-insets padding under its shortened
 * name (`new J_2(kind, arity)`): it pads by the system bars (systemBarsPadding).
 */
public final class J_2 implements Function3<Modifier, Composer, Integer, Modifier> {
    public final int kind;

    public J_2(int kind, int arity) {
        this.kind = kind;
    }

    @Override
    public Modifier invoke(Modifier modifier, Composer composer, Integer changed) {
        return WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion);
    }
}
