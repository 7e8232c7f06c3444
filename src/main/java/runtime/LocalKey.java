package runtime;

import androidx.compose.runtime.CompositionLocal;

/** A CompositionLocal under an invented name; {@link Composer#consume(LocalKey)} reads it. */
public final class LocalKey extends K.U0 {
    public LocalKey(CompositionLocal<?> local) {
        super(local);
    }
}
