/*
 * Serves as both a list head and a job state: it always reports active, and getList returns the
 * node itself.
 */
package app.util;

/** kotlinx.coroutines' NodeList (internal there): the head of a job's node list, an active state that is its own list. */
public final class NodeList extends LockFreeLinkedListNode implements Incomplete {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getList() {
        return this;
    }
}
