package T;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

/** Compose's SaverKt under its shortened name: a = autoSaver(). */
public final class n_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final D.v_2 a = new D.v_2((Saver) SaverKt.autoSaver());

    private n_2() {}
}
