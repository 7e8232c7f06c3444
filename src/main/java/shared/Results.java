package shared;

import kotlin.ResultKt;

/** kotlin.ResultKt under an invented name: createFailure and throwOnFailure. */
public final class Results {
    private Results() {}

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
