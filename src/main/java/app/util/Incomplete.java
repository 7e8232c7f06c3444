/*
 * The two questions every job state answers: whether it is active, and which node list, if any, it
 * holds.
 */
package app.util;

/** kotlinx.coroutines' Incomplete (a job state, internal there): isActive, and the job's node list. */
public interface Incomplete {
    boolean isActive();

    NodeList getList();
}
