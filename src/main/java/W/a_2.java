package W;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import app.util.Bridge;
import kotlin.jvm.functions.Function3;

/** ComposedModifierKt under its shortened name: d = materializeModifier, b = composed. */
public final class a_2 {
    private a_2() {}

    public static q_2 d(Composer composer, Modifier modifier) {
        return q_2.of(ComposedModifierKt.materializeModifier((Composer) Bridge.out(composer), (Modifier) Bridge.out(modifier)));
    }

    public static q_2 b(Modifier modifier, Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        return q_2.of(ComposedModifierKt.composed((Modifier) Bridge.out(modifier), InspectableValueKt.getNoInspectorInfo(), factory));
    }
}
