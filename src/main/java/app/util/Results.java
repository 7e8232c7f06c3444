/*
 * Gives Java the failure held by a boxed Kotlin Result: the exception when the value is a
 * Result.Failure, otherwise null, including for a null value.
 */
package app.util;

/**
 * kotlin's Result for Java: {@link #exceptionOrNull} for a boxed result (the real one,
 * exceptionOrNull-impl, cannot be called from Java), read from Result.Failure's exception.
 */
public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
