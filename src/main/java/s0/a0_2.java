package s0;

import java.util.Collections;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import kotlin.jvm.functions.Function0;

/**
 * A lambda that R8 merged, under its shortened name. Made as (4, parent registry) it makes a new
 * LazySaveableStateHolder (x.M_2) over the parent, which rememberSaveable keeps as it is.
 */
public final class a0_2 implements Function0 {
    public final int kind;
    public final SaveableStateRegistry parent;

    public a0_2(int kind, SaveableStateRegistry parent) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        return new x.M_2(parent, Collections.emptyMap());
    }
}
