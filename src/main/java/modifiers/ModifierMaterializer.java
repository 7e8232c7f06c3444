package modifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** ComposedModifierKt under an invented name: materialize = materializeModifier (the same as W.a_2.d). */
public final class ModifierMaterializer {
    private ModifierMaterializer() {}

    public static W.q_2 materialize(Composer composer, Modifier modifier) {
        return W.a_2.d(composer, modifier);
    }
}
