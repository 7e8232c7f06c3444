package u3;

import app.util.Bridge;
import kotlin.jvm.functions.Function4;

/** kotlin's Function4 under its shortened name: the code implements {@link #d}, typically (scope, item, composer, changed). */
public interface g_2 extends Function4<Object, Object, Object, Object, Object> {
    Object d(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return Bridge.out(d(Bridge.into(first), Bridge.into(second), Bridge.into(third), fourth));
    }
}
