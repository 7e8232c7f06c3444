package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;

public final class ValueSetter implements u3.a_2 {
    public final int kind;
    public final int value;
    public final K.a0_2 target;

    public ValueSetter(int value, K.a0_2 target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object a() {
        Unit result = Unit.INSTANCE;
        K.a0_2 target = this.target;
        int value = this.value;

        // Kinds 0 and 1 cast target to K.e0_2 and pass value to h, so target must be a K.e0_2
        // there; any other kind stores String.valueOf(value), e.g. 7 becomes "7".
        switch (this.kind) {
            case 0:
                ((K.e0_2) target).h(value);
                break;
            case 1:
                ((K.e0_2) target).h(value);
                break;
            default:
                String intStr = String.valueOf(value);
                target.setValue(intStr);
                break;
        }

        return result;
    }
}
