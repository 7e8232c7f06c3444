package e2;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's ListSaverKt under its shortened name. */
public final class w3_2 {
    private w3_2() {}

    /** listSaver(save, restore). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static D.v_2 a(Function2 save, Function1 restore) {
        return new D.v_2((Saver<Object, Object>) ListSaverKt.listSaver(save, restore));
    }
}
