package v3;

import kotlin.jvm.internal.Lambda;

/** kotlin's Lambda(arity) under its shortened name. */
public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
