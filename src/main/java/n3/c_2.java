package n3;

import app.util.Bridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** kotlin's ContinuationImpl under its shortened name: the state machines implement {@link #k} (invokeSuspend). */
public abstract class c_2 extends ContinuationImpl implements l3.d_2 {
    public c_2(l3.d_2 completion) {
        super(completion);
    }

    public abstract Object k(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return Bridge.out(k(result));
    }
}
