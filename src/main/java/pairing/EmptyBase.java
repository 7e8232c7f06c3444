/*
 * Declares an abstract class with no members and no behavior of its own.
 */
package pairing;

public abstract class EmptyBase {
}
