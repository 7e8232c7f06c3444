package runtime;

import androidx.compose.runtime.Composer;

/** Composer.Companion under an invented name: {@link #EMPTY} = Composer.Empty. */
public final class Composers {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Composers() {}
}
