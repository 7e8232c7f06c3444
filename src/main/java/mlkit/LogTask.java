/*
 * Keeps the logger, event and version it is given in final fields; run returns at once without
 * reading them.
 */
package mlkit;

/**
 * The task that hands an event to ML Kit's Firelog logger. The Firelog transport is not part of this
 * build, so the event goes no further than this task.
 */
public final class LogTask implements Runnable {
    public final VisionLogger logger;
    public final FirelogEvent payload;
    public final String version;

    public LogTask(VisionLogger logger, FirelogEvent payload, String version) {
        this.logger = logger;
        this.payload = payload;
        this.version = version;
    }

    @Override
    public void run() {
    }
}
