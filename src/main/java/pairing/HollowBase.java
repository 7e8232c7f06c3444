/*
 * Declares an abstract class with no fields and no methods.
 */
package pairing;

public abstract class HollowBase {
}
