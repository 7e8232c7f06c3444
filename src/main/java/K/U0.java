package K;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import app.util.Bridge;

/** A CompositionLocal under its shortened name ({@link p_2#k(U0)} reads it); {@link #a} = provides. */
public class U0 {
    public final CompositionLocal<?> local;

    public U0(CompositionLocal<?> local) {
        this.local = local;
    }

    @SuppressWarnings("unchecked")
    public ProvidedValue<?> a(Object value) {
        return ((ProvidableCompositionLocal<Object>) local).provides(Bridge.out(value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof U0 && ((U0) other).local.equals(local);
    }

    @Override
    public int hashCode() {
        return local.hashCode();
    }
}
