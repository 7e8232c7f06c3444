package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Compose's Updater under an invented name. */
public final class NodeUpdater {
    private NodeUpdater() {}

    /** Updater.set(value, block). */
    public static void set(Composer composer, Object value, Function2<?, ?, ?> block) {
        K.d_2.P(composer, value, block);
    }
}
