package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Compose runtime functions under an invented name. */
public final class ComposerKt {
    private ComposerKt() {}

    /** Updater.set(value, block), under two names. */
    public static void update(Composer composer, Object value, Function2<?, ?, ?> block) {
        K.d_2.P(composer, value, block);
    }

    public static void set(Composer composer, Object value, Function2<?, ?, ?> block) {
        K.d_2.P(composer, value, block);
    }

    /** updateChangedFlags(flags). */
    public static int updateChangedFlags(int flags) {
        return K.d_2.S(flags);
    }
}
