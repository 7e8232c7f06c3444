package f2;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** kotlin.io.CloseableKt under its shortened name: {@link #a} is closeFinally. */
public final class k0_2 {
    private k0_2() {}

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
