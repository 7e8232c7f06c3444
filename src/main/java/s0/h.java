package s0;

import kotlin.jvm.functions.Function2;

/** A node setter type (a kotlin Function2 of node and value, such as ComposeUiNode.SetModifier) under its shortened name. */
public class h implements Function2<Object, Object, Object> {
    public final Function2<Object, Object, ?> function;

    @SuppressWarnings("unchecked")
    public h(Function2<?, ?, ?> function) {
        this.function = (Function2<Object, Object, ?>) function;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return function.invoke(node, value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h && ((h) other).function.equals(function);
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
