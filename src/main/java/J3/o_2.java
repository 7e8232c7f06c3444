package J3;

import app.util.LockFreeLinkedListNode;

/** kotlinx.coroutines' Removed (internal there) under its shortened name: the next link of a removed node, a = the node that followed it. */
public final class o_2 {
    public final LockFreeLinkedListNode a;

    public o_2(LockFreeLinkedListNode a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "Removed[" + a + "]";
    }
}
