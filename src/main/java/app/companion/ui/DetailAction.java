/*
 * Clears the inbox selection and then asks MainActivity.PendingPage$refresh to reload, passing it
 * the scope, the activity and the messages and error states that the reload fills.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

/**
 * The inbox detail's back button (kind 0 in the wide layout, 1 in the narrow one): the message is
 * deselected and the list loads again, so handled messages drop out of it.
 */
public final class DetailAction implements Function0 {
    public final MutableState selected;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final MutableState messages;
    public final MutableState error;
    /**
     * Stored but never read by invoke, so both layouts behave the same.
     */
    public final int kind;

    public DetailAction(MutableState selected, CoroutineScope scope, MainActivity activity, MutableState messages, MutableState error, int kind) {
        this.selected = selected;
        this.scope = scope;
        this.activity = activity;
        this.messages = messages;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The selection is cleared before the reload starts, so the detail closes regardless of
        // what the reload does.
        selected.setValue(null);
        MainActivity.PendingPage$refresh(scope, activity, messages, error);
        return Unit.INSTANCE;
    }
}
