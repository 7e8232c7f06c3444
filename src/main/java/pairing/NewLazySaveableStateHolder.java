/*
 * A factory for fresh holders: each invoke builds a new LazySaveableStateHolder over the parent
 * registry with an empty restored map, so the holder starts with no saved values.
 */
package pairing;

import java.util.Collections;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import kotlin.jvm.functions.Function0;

/**
 * A lambda that R8 merged. Made as (4, parent registry) it makes a new
 * LazySaveableStateHolder (LazySaveableStateHolder) over the parent, which rememberSaveable keeps as it is.
 */
public final class NewLazySaveableStateHolder implements Function0 {
    public final int kind;
    public final SaveableStateRegistry parent;

    public NewLazySaveableStateHolder(int kind, SaveableStateRegistry parent) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        // A null parent is accepted; canBeSaved then answers true for everything.
        return new LazySaveableStateHolder(parent, Collections.emptyMap());
    }
}
