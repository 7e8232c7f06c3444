package nodes;

import kotlin.jvm.functions.Function0;

/** The node factory type (kotlin Function0) under an invented name. */
public final class ComposeUiNodeSetter extends s0.i_2 {
    public ComposeUiNodeSetter(Function0<?> function) {
        super(function);
    }
}
