/*
 * Wraps a Bitmap together with its width, height and an unknown-format marker, and records a
 * construction telemetry event for it. fromBitmap builds the wrapper, obtains a shared
 * VisionLogger under the VisionLoggers class lock, and, if that event name has not been logged in
 * the last 30 seconds, builds an InputImageInfo from the bitmap's size and allocation and hands a
 * LogTask to a background executor. The wrapper is returned whether or not anything was logged.
 */
package app.vision;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import mlkit.BackgroundExecutor;
import mlkit.EventName;
import mlkit.FirelogEvent;
import mlkit.InputImageFormat;
import mlkit.InputImageInfo;
import mlkit.InputImageInfoBuilder;
import mlkit.InputImageSource;
import mlkit.LazyInstanceMap;
import mlkit.LogEvent;
import mlkit.LogTask;
import mlkit.VisionLogger;
import mlkit.VisionLoggerOptions;
import mlkit.VisionLoggers;

public final class BitmapInputTracker {
    public volatile Bitmap bitmap;

    public final int width;

    public final int height;

    public final int format;

    public BitmapInputTracker(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        final int _UNKNOWN = -1;
        this.format = _UNKNOWN;
    }

    public static BitmapInputTracker fromBitmap(Bitmap bitmap) {
        // Latency measured from here covers creating the wrapper and looking up the logger.
        long startMillis = SystemClock.elapsedRealtime();
        final BitmapInputTracker image = new BitmapInputTracker(bitmap);
        final int inputImageHeight = bitmap.getHeight();
        final int inputImageWidth = bitmap.getWidth();
        final int allocationByteCount = bitmap.getAllocationByteCount();
        Class<VisionLoggers> loggerClass = VisionLoggers.class;
        VisionLogger logger;
        synchronized (loggerClass) {
            // Both option flags are always set here
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            VisionLoggerOptions options = new VisionLoggerOptions();
            // Creates the shared VisionLoggers.loggers lazily on first use; the inner lock is the same
            // class lock already held, so reentry is allowed.
            synchronized (loggerClass) {
                if (VisionLoggers.loggers == null) {
                    VisionLoggers.loggers = new LazyInstanceMap(1);
                }
                logger = (VisionLogger) VisionLoggers.loggers.get(options);
            }
        }
        long constructionLatencyMs = SystemClock.elapsedRealtime() - startMillis;
        EventName event = EventName.INPUT_IMAGE_CONSTRUCTION;
        logger.getClass();
        long now = SystemClock.elapsedRealtime();
        // lastLogTimes is keyed by event name and lives on the shared logger, so the throttle
        // applies across all callers that receive that logger.
        HashMap lastLogTimes = logger.lastLogTimes;
        // Log this event at most once every 30 seconds
        if (lastLogTimes.get(event) == null || now - (Long) lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
            // Example: logged at 0 ms, a call at 20000 ms is skipped; since the test is strictly
            // greater, 30000 ms is also skipped, and 30001 ms logs and restarts the window.
            lastLogTimes.put(event, now);
            InputImageInfoBuilder details = new InputImageInfoBuilder();
            details.format = InputImageFormat.BITMAP;
            details.source = InputImageSource.BITMAP;
            // The masks leave non-negative values unchanged and only clear the sign bit.
            details.byteCount = allocationByteCount & 0x7fffffff;
            details.height = inputImageHeight & 0x7fffffff;
            details.width = inputImageWidth & 0x7fffffff;
            details.latencyMs = 0x7fffffffffffffffL & constructionLatencyMs;
            details.rotation = 0;
            InputImageInfo imageInfo = new InputImageInfo(details);
            LogEvent eventWrapper = new LogEvent(18, false);
            eventWrapper.imageInfo = imageInfo;
            FirelogEvent payload = new FirelogEvent(eventWrapper);
            Task<String> version = logger.version;
            // Uses the asynchronously resolved version if its task has completed successfully,
            // otherwise looks the version up by library name, so a pending task does not delay
            // logging.
            String versionName = version.isSuccessful() ? version.getResult() : LibraryVersion.getInstance().getVersion(logger.libraryName);
            // Sending happens on the background executor, so fromBitmap returns without waiting
            // for the log task.
            BackgroundExecutor.INSTANCE.execute(new LogTask(logger, payload, versionName));
        }
        return image;
    }
}
