package x;

import java.util.Map;

import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function2;

/**
 * A lambda under its shortened name: {@link #e} is the save half of the LazySaveableStateHolder
 * saver, the holder's saved values, or null when there are none.
 */
public final class L_2 implements Function2<SaverScope, Object, Object> {
    public static final L_2 e = new L_2();

    private L_2() {}

    @Override
    public Object invoke(SaverScope scope, Object state) {
        Map<String, ?> saved = ((M_2) state).holder.performSave();
        return saved.isEmpty() ? null : saved;
    }
}
