/*
 * Marks a removed node's next link by wrapping the node that followed it, held in a final field;
 * toString names that node.
 */
package app.util;

/** kotlinx.coroutines' Removed (internal there): the next link of a removed node, ref = the node that followed it. */
public final class Removed {
    public final LockFreeLinkedListNode ref;

    public Removed(LockFreeLinkedListNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + "]";
    }
}
