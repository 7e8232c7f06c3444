/*
 * A click callback whose kind, fixed at construction, picks one of two actions. Kind 0 asks
 * MainActivity.launchRefresh to refresh using the scope, the activity and the two states. Any
 * other kind launches an AddTaskAction coroutine in the same scope. Each call returns Unit without
 * waiting for launched work.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;

public final class ConnectAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final MutableState pairingState;
    public final MutableState statusState;

    public ConnectAction(CoroutineScope scope, MainActivity activity, MutableState pairingState, MutableState statusState, int kind)
    {
        this.kind = kind;
        this.scope = scope;
        this.activity = activity;
        this.pairingState = pairingState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke()
    {
        // Only 0 is matched, so every other value, such as 1 or -1, takes the task branch.
        switch(kind)
        {
            case 0:
                MainActivity.launchRefresh(scope, activity, pairingState, statusState);
                return Unit.INSTANCE;
            default:
            {
                MutableState pairingState = this.pairingState;
                MutableState statusState = this.statusState;
                MainActivity activity = this.activity;
                AddTaskAction addTask = new AddTaskAction(activity, pairingState, statusState, null);
                // With the default context and start mode, the coroutine inherits the scope's
                // context and is scheduled at once, while invoke returns immediately.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, addTask);
                return Unit.INSTANCE;
            }
        }
    }
}
