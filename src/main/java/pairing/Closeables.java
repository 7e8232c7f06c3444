package pairing;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** kotlin.io.CloseableKt.closeFinally under an invented name. */
public final class Closeables {
    private Closeables() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
