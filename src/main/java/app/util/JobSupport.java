package app.util;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' JobSupport, whose state is private there: a Job whose state (a single node, a
 * node list or {@link Jobs#EMPTY_ACTIVE}) the code reads and swaps through {@link #STATE}.
 */
public abstract class JobSupport implements Job {
    /**
     * Starts as EMPTY_ACTIVE, an active state with no nodes.
     */
    public volatile Object state = Jobs.EMPTY_ACTIVE;

    /**
     * Compare-and-set access to state. The updater finds the field by name, so it has to stay a
     * volatile Object field called state.
     */
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> STATE = AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "state");
}
