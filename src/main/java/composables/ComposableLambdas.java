package composables;

import androidx.compose.runtime.Composer;

/** Compose's ComposableLambdaKt under an invented name. */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(key, block, composer);
    }
}
