package nodes;

import kotlin.jvm.functions.Function2;

/** A node setter type (kotlin Function2 of node and value) under an invented name. */
public final class KeyHashSetter extends s0.h {
    public KeyHashSetter(Function2<?, ?, ?> function) {
        super(function);
    }
}
