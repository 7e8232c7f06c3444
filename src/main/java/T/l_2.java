package T;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

/** SaveableStateRegistryKt under its shortened name: {@link #a} = LocalSaveableStateRegistry. */
public final class l_2 {
    public static final K.U0 a = new K.U0(SaveableStateRegistryKt.getLocalSaveableStateRegistry());

    private l_2() {}
}
