/*
 * Seven mutable public fields that start at zero or null and are read once when an InputImageInfo
 * is built from them.
 */
package mlkit;

/** The builder of ML Kit's logged InputImage details. */
public final class InputImageInfoBuilder {
    public long latencyMs;
    public int byteCount;
    public InputImageSource source;
    public InputImageFormat format;
    public int width;
    public int height;
    public int rotation;
}
