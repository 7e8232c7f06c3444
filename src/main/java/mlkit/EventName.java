/*
 * A one-constant enum, so INPUT_IMAGE_CONSTRUCTION is the only event name it can give.
 */
package mlkit;

/** ML Kit's logged event names. */
public enum EventName {
    INPUT_IMAGE_CONSTRUCTION
}
