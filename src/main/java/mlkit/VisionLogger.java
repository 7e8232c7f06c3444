/*
 * Keeps a logger's last-log time for each event key and the vision-common library version. The
 * version lookup starts when the object is built and runs on BackgroundExecutor.INSTANCE, so
 * construction does not wait for it.
 */
package mlkit;

import java.util.HashMap;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * ML Kit's vision logger (internal to ML Kit): when each event was last logged, the library it logs
 * for, and that library's version, looked up in the background.
 */
public final class VisionLogger {
    public final HashMap<Object, Long> lastLogTimes = new HashMap<>();
    public final String libraryName = "vision-common";
    /**
     * Readers must wait on or listen to this Task, because its result may not be set yet.
     */
    public final Task<String> version = Tasks.call(BackgroundExecutor.INSTANCE, () -> LibraryVersion.getInstance().getVersion(libraryName));
}
