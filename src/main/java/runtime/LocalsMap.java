package runtime;

import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap (Composer.currentCompositionLocalMap) under an invented name. */
public final class LocalsMap extends K.l0_2 {
    public LocalsMap(CompositionLocalMap map) {
        super(map);
    }
}
