package composables;

import androidx.compose.runtime.Composer;
import app.util.Bridge;

/** Compose's ComposableLambdaKt under an invented name. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true,
                Bridge.composable(block), (Composer) Bridge.out(composer), 54));
    }
}
