package runtime;

import androidx.compose.runtime.Composer;

/** Compose's empty-slot marker Composer.Empty under an invented name, read as {@link #value} and {@link #EMPTY}. */
public final class EmptyComposerSlot {
    public static final Object value = Composer.Companion.getEmpty();
    public static final Object EMPTY = value;

    private EmptyComposerSlot() {}
}
