/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package pairing;

public abstract class BareBase {
}
