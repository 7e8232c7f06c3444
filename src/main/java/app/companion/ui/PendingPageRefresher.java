/*
 * Adapts MainActivity.PendingPage$refresh into a no-argument callback: the coroutine scope,
 * activity and two Compose state holders captured at construction are passed unchanged on every
 * invoke, and Unit is returned to satisfy Function0.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class PendingPageRefresher extends FunctionReferenceImpl implements Function0 {
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final MutableState items;
    public final MutableState refreshing;

    public PendingPageRefresher(CoroutineScope scope, MainActivity mainActivity, MutableState mutableState, MutableState mutableState2) {
        // The arity, name and signature given to super only describe the referenced function for
        // reflection, toString and equality checks; the call itself is made directly in invoke.
        super(0, Intrinsics.Kotlin.class, "refresh", "PendingPage$refresh(Lkotlinx/coroutines/CoroutineScope;Lcom/cj/companion/MainActivity;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.scope = scope;
        this.activity = mainActivity;
        this.items = mutableState;
        this.refreshing = mutableState2;
    }

    @Override
    public final Object invoke() {
        MainActivity.PendingPage$refresh(this.scope, this.activity, this.items, this.refreshing);
        return Unit.INSTANCE;
    }
}
