package e2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import app.util.Bridge;
import kotlin.jvm.functions.Function0;

/** Compose's RememberSaveableKt under its shortened name. */
public final class x3_2 {
    private x3_2() {}

    /** rememberSaveable(inputs, saver, key, init) with the compiler's changed and default masks. */
    @SuppressWarnings("unchecked")
    public static Object b(Object[] inputs, Object saver, String key, Function0<?> init, Composer composer, int changed, int defaults) {
        return Bridge.into(RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, ?>) Bridge.out(saver), key, (Function0<Object>) init,
                (Composer) Bridge.out(composer), changed, defaults));
    }
}
