/*
 * A one-constant enum, so BITMAP is the only format it can report.
 */
package mlkit;

/** ML Kit's logged image formats. */
public enum InputImageFormat {
    BITMAP
}
