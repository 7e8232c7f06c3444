package u3;

import app.util.Bridge;
import kotlin.jvm.functions.Function1;

/** kotlin's Function1 under its shortened name: the code implements {@link #g(Object)}. */
public interface c_2 extends Function1<Object, Object> {
    Object g(Object first);

    @Override
    default Object invoke(Object first) {
        return Bridge.out(g(Bridge.into(first)));
    }
}
