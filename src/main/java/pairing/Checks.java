/*
 * Two failure helpers: fail throws an IllegalStateException carrying the message, and noInstance
 * builds an exception for a value that no instance can match but does not throw it.
 */
package pairing;

import androidx.compose.ui.internal.InlineClassHelperKt;

/**
 * Compose's check helpers (InlineClassHelperKt): fail throws an IllegalStateException with the
 * message; noInstance is the failure an encoder of a class without instances throws.
 */
public final class Checks {
    private Checks() {}

    public static Void fail(String message) {
        // The Void return type lets callers write return fail(...), although the call throws
        // first.
        return InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
    }

    /** The failure of an encoder whose class has no instances: it cannot take the value it is given. */
    public static RuntimeException noInstance(Object value) {
        // A null value gives a NullPointerException; any other value gives a ClassCastException
        // naming its runtime class.
        return value == null ? new NullPointerException() : new ClassCastException(value.getClass().getName());
    }
}
