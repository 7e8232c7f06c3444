package u3;

import app.util.Bridge;
import kotlin.jvm.functions.Function3;

/** kotlin's Function3 under its shortened name: the code implements {@link #e}, typically (scope, composer, changed). */
public interface f extends Function3<Object, Object, Object, Object> {
    Object e(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return Bridge.out(e(Bridge.into(first), Bridge.into(second), third));
    }
}
