package lambdas;

import androidx.compose.runtime.Composer;

/** Compose's ComposableLambdaKt under an invented name. */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    /** rememberComposableLambda(key, tracked = true, block). */
    public static S.a_2 remember(int key, Object block, Composer composer) {
        return S.f.b(key, block, composer);
    }
}
