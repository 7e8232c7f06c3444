package pairing;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Compose's check helpers (InlineClassHelperKt): fail throws an IllegalStateException with the message. */
public final class Checks {
    private Checks() {}

    public static Void fail(String message) {
        return InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
    }
}
