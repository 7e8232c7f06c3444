package n3;

import app.util.Bridge;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin's SuspendLambda under its shortened name: the coroutine bodies implement {@link #i}
 * (create) and {@link #k} (invokeSuspend).
 */
public abstract class i_2 extends SuspendLambda implements l3.d_2 {
    public i_2(int arity, l3.d_2 completion) {
        super(arity, completion);
    }

    public abstract l3.d_2 i(Object value, l3.d_2 completion);

    public abstract Object k(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) i(Bridge.into(value), (l3.d_2) Bridge.into(completion));
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Bridge.out(k(result));
    }
}
