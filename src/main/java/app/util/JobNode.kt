/*
 * Gives handler nodes a base that ties each one to a JobSupport, where the node is either the
 * job's whole state or one entry in the job's node list. dispose reads the job's state through the
 * atomic STATE updater and then takes one of two routes: it swaps a lone node back to the empty
 * active state, or it marks this node removed in the list through its next pointer. Subclasses
 * supply onCancelling and invoke, and job must be assigned before dispose, parent or toString
 * reads it.
 */
package app.util

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/**
 * Linked-list node bound to a job; disposing it unlinks it from the job's state or node list.
 */
internal abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    lateinit var job: JobSupport

    /**
     * A failed state CAS brings control back to the top of this loop, so the state is read again
     * before the next choice.
     */
    final override fun dispose() {
        val jobSupport = job
        while (true) {
            val stateUpdater = JobSupport.STATE
            val state = stateUpdater.get(jobSupport)
            // When the state is not a node, this node can only be found in the list of an
            // Incomplete state, and any other state is left unchanged.
            if (state !is JobNode) {
                if (state is Incomplete && state.getList() != null) {
                    // unlink this node from the job's node list
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.NEXT
                        val next = nextUpdater.get(this)
                        // A Removed marker in next means another caller has already unlinked this
                        // node.
                        if (next is Removed) {
                            val ref = next.ref
                            return
                        }
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.REMOVED_REF
                        // The Removed wrapper is stored on the successor, so later removals that
                        // point at the same successor reuse one marker object.
                        var removed = removedUpdater.get(nextNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        do {
                            // Swapping next for the marker removes this node logically, and
                            // correctPrev then repairs the successor's back link; the do-while
                            // retries only while next still holds the value that was read.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.correctPrev()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // The state is some other single node, so this node is not in the job and there is
            // nothing to undo.
            if (state !== this) return

            // this node is the job's whole state: replace it with the empty state
            val empty = Jobs.EMPTY_ACTIVE
            do {
                if (stateUpdater.compareAndSet(jobSupport, state, empty)) return
            } while (stateUpdater.get(jobSupport) === state)
        }
    }

    final override fun isActive(): Boolean = true

    final override fun getList(): NodeList? = null

    open val parent: Job
        get() = job

    abstract fun onCancelling(): Boolean

    abstract fun invoke(cause: Throwable?)

    /**
     * Prints the subclass name with this node's hex address and its job's hex address.
     */
    final override fun toString() = "${javaClass.simpleName}@${Jobs.hexAddress(this)}[job@${Jobs.hexAddress(job)}]"
}
