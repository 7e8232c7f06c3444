/*
 * When invoked, copies the current value of one state into another.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * "问知安" on a share analysis (kind 1): the analysed text goes into the chat input, to ask the
 * assistant about it.
 */
public final class ResetAction implements Function0 {
    public final MutableState source;
    public final MutableState input;
    /**
     * Kept but ignored by invoke.
     */
    public final int kind;

    public ResetAction(MutableState source, MutableState input, int kind) {
        this.source = source;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Overwrites whatever the input held; the source state is left unchanged.
        input.setValue(source.getValue());
        return Unit.INSTANCE;
    }
}
