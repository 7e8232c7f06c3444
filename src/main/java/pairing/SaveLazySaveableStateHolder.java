/*
 * The save side of the saver: a single stateless instance that runs the holder's performSave and
 * returns the saved map, or null when it is empty.
 */
package pairing;

import java.util.Map;

import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function2;

/**
 * A lambda: {@link #INSTANCE} is the save half of the LazySaveableStateHolder
 * saver, the holder's saved values, or null when there are none.
 */
public final class SaveLazySaveableStateHolder implements Function2<SaverScope, Object, Object> {
    public static final SaveLazySaveableStateHolder INSTANCE = new SaveLazySaveableStateHolder();

    private SaveLazySaveableStateHolder() {}

    @Override
    public Object invoke(SaverScope scope, Object state) {
        Map<String, ?> saved = ((LazySaveableStateHolder) state).holder.performSave();
        // performSave runs first and may clear the state of departed items. Only after that is an
        // empty result turned into null.
        return saved.isEmpty() ? null : saved;
    }
}
