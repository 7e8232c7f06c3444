package u3;

import app.util.Bridge;

/**
 * kotlin's kotlin.jvm.functions.Function2 under its shortened name: the code implements {@link #f}. Composable bodies
 * (composer, changed) and coroutine bodies (scope, continuation) get the library's objects under
 * the names they cast them to.
 */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return Bridge.out(f(Bridge.into(first), Bridge.into(second)));
    }
}
