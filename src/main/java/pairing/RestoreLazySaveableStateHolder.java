/*
 * The restore side of a saver: invoke casts the saved object to a map from key to value lists and
 * builds a LazySaveableStateHolder over the parent with those values.
 */
package pairing;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import kotlin.jvm.functions.Function1;

/**
 * A lambda that R8 merged. Made as (parent registry, 1) it is the restore
 * half of the LazySaveableStateHolder saver: a holder over the parent with the restored values.
 */
public final class RestoreLazySaveableStateHolder implements Function1<Object, Object> {
    public final SaveableStateRegistry parent;
    public final int kind;

    public RestoreLazySaveableStateHolder(SaveableStateRegistry parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object restored) {
        // The cast is unchecked: a non-map value throws ClassCastException here. A null value
        // passes through and means there are no restored values.
        return new LazySaveableStateHolder(parent, (Map<String, List<Object>>) restored);
    }
}
