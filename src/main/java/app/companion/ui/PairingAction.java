/*
 * A click callback whose behaviour is picked by which constructor was used. With the state first,
 * it sets that state to false and refreshes through MainActivity.launchRefresh. With the scope
 * first, it trims the text in the state and launches a ClearInputOnSuccess coroutine with it. Both
 * paths return Unit at once.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;

public final class PairingAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Holds a Boolean state for kind 0 and a String state for kind 1. The constructor chosen must
     * match, because invoke casts the value according to kind.
     */
    public final MutableState input;
    public final MainActivity activity;
    public final MutableState error;
    public final MutableState status;

    public PairingAction(CoroutineScope e, MutableState f, MainActivity g, MutableState h, MutableState i)
    {
        kind = 1;
        this.scope = e;
        this.input = f;
        this.activity = g;
        this.error = h;
        this.status = i;
    }

    public PairingAction(MutableState f, CoroutineScope e, MainActivity g, MutableState h, MutableState i)
    {
        kind = 0;
        this.input = f;
        this.scope = e;
        this.activity = g;
        this.error = h;
        this.status = i;
    }

    @Override
    public final Object invoke()
    {
        Unit a = Unit.INSTANCE;
        switch(kind)
        {
            case 0:
            {
                MutableState input = this.input;
                input.setValue(Boolean.FALSE);
                MutableState h = this.error;
                MutableState i1 = this.status;
                MainActivity.launchRefresh(scope, activity, h, i1);
                return a;
            }
            default:
            {
                MutableState input = this.input;
                // Trimming drops only surrounding whitespace, so "  abc  " becomes "abc". The
                // state itself keeps the untrimmed text and is passed along as well.
                String s = StringsKt.trim((String) input.getValue()).toString();
                MutableState h = this.error;
                MutableState i1 = this.status;
                MainActivity g = activity;
                CoroutineScope e;
                BuildersKt.launch(e = scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearInputOnSuccess(g, s, input, e, h, i1, null));
                return a;
            }
        }
    }
}
