/*
 * The composable body of the lazy saveable-state provider. Unless it can skip, it remembers a
 * SaveableStateHolder, sets it as the holder's wrapped holder, and then calls content with the
 * holder, the composer and 0.
 */
package pairing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda that R8 merged. Made as (14, holder, content) it
 * is the content of LazySaveableStateHolderProvider: the holder gets a SaveableStateHolder of its
 * own to hand on to, and content is called with the holder.
 */
public final class LazySaveableStateHolderContent implements Function2 {
    public final int kind;
    public final LazySaveableStateHolder state;
    public final ComposableLambda content;

    public LazySaveableStateHolderContent(int kind, LazySaveableStateHolder state, ComposableLambda content) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed 3 gives 3 & 3 = 3, so the body always runs.
        if ((((Integer) changed) & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // This must happen before content runs, because Holder's SaveableStateProvider and
            // removeState require a non-null wrappedHolder.
            state.holder.setWrappedHolder(SaveableStateHolderKt.rememberSaveableStateHolder(c, 0));
            content.invoke(state, c, 0);
        }
        return Unit.INSTANCE;
    }
}
