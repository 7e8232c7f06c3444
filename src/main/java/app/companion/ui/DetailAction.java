package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The inbox detail's back button (kind 0 in the wide layout, 1 in the narrow one): the message is
 * deselected and the list loads again, so handled messages drop out of it.
 */
public final class DetailAction implements u3.a_2 {
    public final K.a0_2 selected;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final K.a0_2 messages;
    public final K.a0_2 error;
    public final int kind;

    public DetailAction(K.a0_2 selected, CoroutineScope scope, MainActivity activity, K.a0_2 messages, K.a0_2 error, int kind) {
        this.selected = selected;
        this.scope = scope;
        this.activity = activity;
        this.messages = messages;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        selected.setValue(null);
        MainActivity.PendingPage$refresh(scope, activity, messages, error);
        return Unit.INSTANCE;
    }
}
