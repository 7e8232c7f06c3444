package runtime;

import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap (Composer.currentCompositionLocalMap) under an invented name. */
public final class density extends K.l0_2 {
    public density(CompositionLocalMap map) {
        super(map);
    }
}
