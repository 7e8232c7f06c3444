package app.util;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * kotlinx.coroutines' JobSupport (whose state is private there) under its shortened name: a Job
 * whose state (a single node, a node list or {@link A_2#j}) the code reads and swaps through {@link #d}.
 */
public abstract class d0_2 implements W_2 {
    public volatile Object state = A_2.j;

    public static final AtomicReferenceFieldUpdater<d0_2, Object> d = AtomicReferenceFieldUpdater.newUpdater(d0_2.class, Object.class, "state");
}
