package e2;

import kotlin.ResultKt;

/**
 * kotlin.ResultKt under its shortened name: {@link #a} is createFailure, whose failure comes as an
 * {@link h3.h} (the code tests for that), {@link #b} is throwOnFailure for either form.
 */
public final class v4 {
    private v4() {}

    public static Object a(Throwable exception) {
        return new h3.h(ResultKt.createFailure(exception));
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result instanceof h3.h ? ((h3.h) result).a : result);
    }
}
