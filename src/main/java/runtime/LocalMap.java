package runtime;

import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap (Composer.currentCompositionLocalMap) under an invented name. */
public final class LocalMap extends K.l0_2 {
    public LocalMap(CompositionLocalMap map) {
        super(map);
    }
}
