package u3;

import app.util.Bridge;
import kotlin.jvm.functions.Function0;

/** kotlin's Function0 under its shortened name: the code implements {@link #a()}. */
public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return Bridge.out(a());
    }
}
