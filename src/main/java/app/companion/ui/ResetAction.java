package app.companion.ui;

import kotlin.Unit;

/**
 * "问知安" on a share analysis (kind 1): the analysed text goes into the chat input, to ask the
 * assistant about it.
 */
public final class ResetAction implements u3.a_2 {
    public final K.a0_2 source;
    public final K.a0_2 input;
    public final int kind;

    public ResetAction(K.a0_2 source, K.a0_2 input, int kind) {
        this.source = source;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        input.setValue(source.getValue());
        return Unit.INSTANCE;
    }
}
