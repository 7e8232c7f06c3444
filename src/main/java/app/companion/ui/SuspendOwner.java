package app.companion.ui;

/** The suspend function SuspendContinuation resumes: call(first, second, continuation). */
public interface SuspendOwner {
    Object call(Object first, Object second, n3.c_2 continuation);
}
