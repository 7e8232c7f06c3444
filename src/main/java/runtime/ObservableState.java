package runtime;

import androidx.compose.runtime.MutableState;

/** A Compose MutableState under an invented name (getValue/setValue); an {@link K.a0_2}, as the code hands it where one goes. */
public final class ObservableState<T> extends K.a0_2<T> {
    public ObservableState(MutableState<T> state) {
        super(state);
    }
}
