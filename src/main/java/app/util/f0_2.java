package app.util;

/** kotlinx.coroutines' NodeList (internal there) under its shortened name: the head of a job's node list, an active state that is its own list. */
public final class f0_2 extends LockFreeLinkedListNode implements S_2 {
    @Override
    public boolean b() {
        return true;
    }

    @Override
    public f0_2 d() {
        return this;
    }
}
