package h3;

import kotlin.Result;

/**
 * kotlin's Result under its shortened name: {@link #a} is exceptionOrNull for a boxed result (the real
 * one, exceptionOrNull-impl, cannot be called from Java), read from Result.Failure's exception.
 */
public final class i_2 {
    private i_2() {}

    public static Throwable a(Object result) {
        Object real = result instanceof h ? ((h) result).a : result;
        return real instanceof Result.Failure ? ((Result.Failure) real).exception : null;
    }
}
