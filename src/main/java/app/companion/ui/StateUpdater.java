/*
 * Stores each edit of a text field into the state, filtering the text first when kind is 11.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * The onValueChange of a text field: the typed text goes into state. Kind 11 (the custom focus
 * minutes, which are read with toInt) keeps only the digits.
 */
public final class StateUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        if (kind == 11) {
            // Removes every non-digit, e.g. "2a5 " becomes "25"; an entry with no digits becomes
            // an empty string.
            text = text.replaceAll("[^0-9]", "");
        }
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
