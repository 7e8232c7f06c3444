package v3;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under their shortened name; each member hands on to Intrinsics. */
public final class i_2 {
    private i_2() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
