/*
 * The volatile links of a node and the field updaters that change them atomically. A new node
 * points to itself, marking it as outside any list.
 */
package app.util;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * kotlinx.coroutines' LockFreeLinkedListNode, whose links are private there: the next link (the node
 * itself while it is in no list, a Removed once it is removed) and the removed marker cached for it,
 * with their updaters NEXT and REMOVED_REF. correctPrev runs on the next node after a node was
 * unlinked; this list keeps no back links, so there is nothing for it to correct.
 */
public class LockFreeLinkedListNode {
    /**
     * A node whose next is itself belongs to no list.
     */
    public volatile Object next = this;
    /**
     * Null until a removed marker is cached for this node.
     */
    public volatile Object removedRef;

    /**
     * Both updaters find their fields by name at class load, so renaming next or removedRef breaks
     * them.
     */
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> REMOVED_REF =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "removedRef");

    /**
     * The class and this method are open, so subclasses can override it.
     */
    public void correctPrev() {
    }
}
