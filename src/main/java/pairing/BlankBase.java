/*
 * Declares an abstract class that carries no state and no behavior.
 */
package pairing;

public abstract class BlankBase {
}
