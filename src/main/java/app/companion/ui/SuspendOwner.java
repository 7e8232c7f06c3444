/*
 * A single suspending-style entry point: two untyped arguments plus the continuation to resume
 * with.
 */
package app.companion.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The suspend function SuspendContinuation resumes: call(first, second, continuation). */
public interface SuspendOwner {
    Object call(Object first, Object second, ContinuationImpl continuation);
}
