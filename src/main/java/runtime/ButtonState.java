package runtime;

import androidx.compose.runtime.MutableIntState;

/** A Compose MutableIntState under an invented name: {@link #selectedIndex()} = getIntValue(). */
public final class ButtonState extends K.e0_2 {
    public ButtonState(MutableIntState state) {
        super(state);
    }

    public int selectedIndex() {
        return getIntValue();
    }
}
