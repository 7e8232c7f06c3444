package S;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.util.Bridge;

/** ComposableLambdaKt under its shortened name. */
public final class f {
    private f() {}

    /** rememberComposableLambda(key, tracked = true, block): the lambda Compose keeps for this group. */
    public static a_2 b(int key, Object block, Composer composer) {
        return a_2.of(ComposableLambdaKt.rememberComposableLambda(key, true, Bridge.composable(block), (Composer) Bridge.out(composer), 54));
    }
}
