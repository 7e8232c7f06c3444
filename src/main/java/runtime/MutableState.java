package runtime;

/** A Compose MutableState under an invented name (getValue/setValue); an {@link K.a0_2}, as the code hands it where one goes. */
public final class MutableState<T> extends K.a0_2<T> {
    public MutableState(androidx.compose.runtime.MutableState<T> state) {
        super(state);
    }
}
