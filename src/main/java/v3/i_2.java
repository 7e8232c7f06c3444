package v3;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under their shortened name; each member hands on to Intrinsics. */
public final class i_2 {
    private i_2() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
