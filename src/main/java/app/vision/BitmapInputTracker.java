package app.vision;

import B.i0_2;

import B1.k_2;

import R1.f;

import android.graphics.Bitmap;
import android.os.SystemClock;

import b.q_2;

import d2.t_2;

import e2.I4;
import e2.L4;
import e2.O4;
import e2.b3_2;
import e2.f3_2;
import e2.g3_2;
import e2.l3_2;

import j2.g_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import w2.l_2;

/**
 * Wraps a bitmap with width and height read once at construction; format is always -1, and
 * reassigning bitmap does not update the sizes.
 */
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

    /**
     * Builds the wrapper and logs a construction event with byte count, size and latency, at most
     * once per 30-second window.
     */
    public static BitmapInputTracker fromBitmap(Bitmap bitmap) {
        long startMillis = SystemClock.elapsedRealtime();
        final BitmapInputTracker image = new BitmapInputTracker(bitmap);
        final int inputImageHeight = bitmap.getHeight();
        final int inputImageWidth = bitmap.getWidth();
        final int allocationByteCount = bitmap.getAllocationByteCount();
        Class<O4> loggerClass = O4.class;
        L4 logger;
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
            I4 options = new I4();
            // Creates the shared O4.a lazily on first use; the inner lock is the same class lock
            // already held, so reentry is allowed.
            synchronized (loggerClass) {
                if (O4.a == null) {
                    O4.a = new t_2(1);
                }
                logger = (L4) O4.a.b(options);
            }
        }
        // Latency covers construction and logger lookup only.
        long constructionLatencyMs = SystemClock.elapsedRealtime() - startMillis;
        l3_2 event = l3_2.INPUT_IMAGE_CONSTRUCTION;
        logger.getClass();
        long now = SystemClock.elapsedRealtime();
        HashMap lastLogTimes = logger.i;
        // Log this event at most once every 30 seconds
        if (lastLogTimes.get(event) == null || now - (Long) lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
            lastLogTimes.put(event, now);
            k_2 details = new k_2();
            details.d = b3_2.BITMAP;
            details.c = f3_2.BITMAP;
            // The masks clear the sign bit so values are never negative; for example, -1 &
            // 0x7fffffff gives 2147483647.
            details.b = allocationByteCount & 0x7fffffff;
            details.f = inputImageHeight & 0x7fffffff;
            details.e = inputImageWidth & 0x7fffffff;
            details.a = 0x7fffffffffffffffL & constructionLatencyMs;
            details.g = 0;
            g3_2 imageInfo = new g3_2(details);
            i0_2 eventWrapper = new i0_2(18, false);
            eventWrapper.g = imageInfo;
            q_2 payload = new q_2(eventWrapper);
            g_2 version = logger.e;
            String versionName = version.d() ? (String) version.b() : f.c.a(logger.g);
            l_2.INSTANCE.execute(new G1.a_2(logger, payload, versionName));
        }
        return image;
    }
}
