/*
 * Adds one to a Compose MutableIntState each time it is invoked as a no-argument callback, and
 * returns Unit so that it fits Function0.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class CounterIncrement implements Function0 {
    public final int kind;
    public final MutableIntState counter;

    /**
     * The constructor stores the caller's state holder by reference, so every invoke changes that
     * same MutableIntState.
     */
    public CounterIncrement(MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    /**
     * Writes counter.getIntValue() + 1 back through counter.setIntValue(), e.g. 4 leads to h(5); kind 0 and every
     * other kind run the same update.
     */
    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        MutableIntState counter = this.counter;

        switch (this.kind) {
            case 0:
                // This is plain int addition with no overflow check, so a counter at
                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            default:
                counter.setIntValue(counter.getIntValue() + 1);
                break;
        }

        return result;
    }
}
