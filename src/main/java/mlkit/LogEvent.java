/*
 * The constructor keeps neither argument; imageInfo is the only state, and it stays null until
 * assigned.
 */
package mlkit;

/** An ML Kit log event; made as (18, false) it carries the InputImage details, {@link #imageInfo}. */
public final class LogEvent {
    public Object imageInfo;

    public LogEvent(int kind, boolean unused) {
    }
}
