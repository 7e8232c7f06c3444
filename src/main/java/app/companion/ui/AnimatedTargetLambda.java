/*
 * Renders the content for one AnimatedContent target, where the target is a Pair. The pair's two
 * parts are joined into a string key. An ApprovalContent built from the pair and the activity is
 * then shown inside stateHolder.SaveableStateProvider under that key, so state saved while one
 * target is shown is kept apart from the state of targets with other keys.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

public final class AnimatedTargetLambda implements Function4 {
    public final MainActivity activity;
    public final SaveableStateHolder stateHolder;

    public AnimatedTargetLambda(SaveableStateHolder holder, MainActivity mainActivity) {
        this.stateHolder = holder;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object receiver, Object target, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) receiver;
        Pair pair = (Pair) target;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(pair, "target");
        // The key joins both parts of the pair with ':', so (3, "list") gives "3:list". The
        // content is passed to stateHolder.SaveableStateProvider under that key.
        String key = pair.getFirst() + ":" + pair.getSecond();
        // rememberComposableLambda with a fixed key keeps one ComposableLambda for this call site
        // across recompositions and updates its block, so the provider gets a stable content
        // function.
        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(417181122, true, new ApprovalContent(2, pair, this.activity), composer, 54);
        this.stateHolder.SaveableStateProvider(key, (Function2) content, composer, 48);
        return Unit.INSTANCE;
    }
}
