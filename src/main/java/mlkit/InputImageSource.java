/*
 * A one-constant enum, so BITMAP is the only source it can report.
 */
package mlkit;

/** ML Kit's logged image sources. */
public enum InputImageSource {
    BITMAP
}
