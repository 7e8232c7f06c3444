/*
 * Wraps one LogEvent as given, in a final field, and adds nothing else.
 */
package mlkit;

/** An event ML Kit hands to its Firelog logger. */
public final class FirelogEvent {
    public final LogEvent event;

    public FirelogEvent(LogEvent event) {
        this.event = event;
    }
}
