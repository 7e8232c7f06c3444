/*
 * Interface with one method, size, that reports an int count.
 */
package pairing;

public interface IntProvider {

    int size();
}
