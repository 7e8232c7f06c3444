package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ValueSetter implements Function0 {
    public final int kind;
    public final int value;
    public final MutableState target;

    public ValueSetter(int value, MutableState target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        MutableState target = this.target;
        int value = this.value;

        // Kinds 0 and 1 cast target to MutableIntState and pass value to h, so target must be a MutableIntState
        // there; any other kind stores String.valueOf(value), e.g. 7 becomes "7".
        switch (this.kind) {
            case 0:
                ((MutableIntState) target).setIntValue(value);
                break;
            case 1:
                ((MutableIntState) target).setIntValue(value);
                break;
            default:
                String intStr = String.valueOf(value);
                target.setValue(intStr);
                break;
        }

        return result;
    }
}
