package p;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Shared steps of the value classes' toString and hashCode, and R8's set-composite-key-hash outline. */
public final class c_2 {
    private c_2() {}

    public static String d(StringBuilder builder, String last, String suffix) {
        return builder.append(last).append(suffix).toString();
    }

    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** {@code composer.updateRememberedValue(remembered); composer.apply(value, setter)}. */
    @SuppressWarnings("unchecked")
    public static void f(int remembered, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(remembered);
        composer.apply(value, setter);
    }
}
