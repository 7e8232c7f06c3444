package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;

public final class CounterIncrement implements u3.a_2 {
    public final int kind;
    public final K.e0_2 counter;

    public CounterIncrement(K.e0_2 counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    /**
     * Writes counter.g() + 1 back through counter.h(), e.g. 4 leads to h(5); kind 0 and every
     * other kind run the same update.
     */
    @Override
    public final Object a() {
        Unit result = Unit.INSTANCE;
        K.e0_2 counter = this.counter;

        switch (this.kind) {
            case 0:
                counter.h(counter.g() + 1);
                break;
            default:
                counter.h(counter.g() + 1);
                break;
        }

        return result;
    }
}
