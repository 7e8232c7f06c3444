/*
 * An immutable snapshot of an InputImageInfoBuilder: the constructor copies its seven fields once,
 * so later changes to the builder do not reach it.
 */
package mlkit;

/** ML Kit's logged InputImage details (built from an InputImageInfoBuilder). */
public final class InputImageInfo {
    public final long latencyMs;
    public final int byteCount;
    public final InputImageSource source;
    public final InputImageFormat format;
    public final int width;
    public final int height;
    public final int rotation;

    /**
     * A null builder throws NullPointerException at the first field read.
     */
    public InputImageInfo(InputImageInfoBuilder details) {
        this.latencyMs = details.latencyMs;
        this.byteCount = details.byteCount;
        this.source = details.source;
        this.format = details.format;
        this.width = details.width;
        this.height = details.height;
        this.rotation = details.rotation;
    }
}
