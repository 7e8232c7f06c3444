package K;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import app.util.Bridge;
import kotlinx.coroutines.CoroutineScope;

/**
 * CompositionScopedCoroutineScopeCanceller under its shortened name: remembered by
 * rememberCoroutineScope, it cancels the scope [d] when it leaves the composition.
 */
public final class y_2 implements RememberObserver {
    public final CoroutineScope d;
    public final CompositionScopedCoroutineScopeCanceller canceller;

    public y_2(CoroutineScope scope) {
        d = scope;
        canceller = new CompositionScopedCoroutineScopeCanceller((CoroutineScope) Bridge.out(scope));
    }

    @Override
    public void onRemembered() {
        canceller.onRemembered();
    }

    @Override
    public void onForgotten() {
        canceller.onForgotten();
    }

    @Override
    public void onAbandoned() {
        canceller.onAbandoned();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y_2 && ((y_2) other).canceller.equals(canceller);
    }

    @Override
    public int hashCode() {
        return canceller.hashCode();
    }
}
