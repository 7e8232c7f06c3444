package lang;

/**
 * kotlin's Result under an invented name: {@link #exceptionOrNull} for a boxed result (the real one,
 * exceptionOrNull-impl, cannot be called from Java), read from Result.Failure's exception.
 */
public final class Result {
    private Result() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
