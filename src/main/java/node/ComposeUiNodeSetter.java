package node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * A value of ComposeUiNode.Companion under an invented name: the node factory (kotlin Function0)
 * or a node setter (kotlin Function2 of node and value); it is invoked as the one it holds and
 * reports that one's arity, which kotlin checks when it casts to a function type.
 */
public class ComposeUiNodeSetter implements FunctionBase<Object>, Function0<Object>, Function2<Object, Object, Object> {
    public final Object function;

    public ComposeUiNodeSetter(Object function) {
        this.function = function;
    }

    @Override
    public int getArity() {
        return TypeIntrinsics.getFunctionArity(function);
    }

    @Override
    public Object invoke() {
        return ((Function0<?>) function).invoke();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object node, Object value) {
        return ((Function2<Object, Object, ?>) function).invoke(node, value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposeUiNodeSetter && ((ComposeUiNodeSetter) other).function.equals(function);
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
