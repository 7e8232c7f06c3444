package s0;

import kotlin.jvm.functions.Function0;

/** The node factory type (a kotlin Function0, such as ComposeUiNode.Constructor) under its shortened name. */
public class i_2 implements Function0<Object> {
    public final Function0<?> function;

    public i_2(Function0<?> function) {
        this.function = function;
    }

    @Override
    public Object invoke() {
        return function.invoke();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).function.equals(function);
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
