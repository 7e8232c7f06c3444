/*
 * Picks one of two behaviours by kind. Kind 1 calls first as a one-argument function with second;
 * any other kind stores first into the state held in second.
 */
package app.companion.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click handler that R8 merged for two lists. Kind 1 hands the row's
 * approval to the inbox list's select function (ItemContent); kind 2 selects the row's task
 * (ReplyListContent).
 */
public final class RowClickAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public RowClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 1 takes the state branch. Wrong object types fail with a
        // ClassCastException at the cast.
        if (kind == 1) {
            ((Function1) first).invoke(second);
        } else {
            ((MutableState) second).setValue(first);
        }
        return Unit.INSTANCE;
    }
}
