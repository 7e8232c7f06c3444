package app.util

import app.util.LockFreeLinkedListNode

/**
 * Linked-list node bound to a job; disposing it unlinks it from the job's state or node list.
 */
internal abstract class JobNode : LockFreeLinkedListNode(), H_2, S_2 {
    lateinit var job: d0_2

    /**
     * Loops until this node is out of the job: either unlinked from the job's node list or swapped
     * out as the job's sole state.
     */
    final override fun a() {
        val jobSupport = job
        while (true) {
            val stateUpdater = d0_2.d
            val state = stateUpdater.get(jobSupport)
            if (state !is JobNode) {
                if (state is S_2 && state.d() != null) {
                    // unlink this node from the job's node list
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.d
                        val next = nextUpdater.get(this)
                        // A removed marker as next means this node was already unlinked.
                        if (next is J3.o_2) {
                            val ref = next.a
                            return
                        }
                        // A node whose next is itself is not in a list, so there is nothing to
                        // unlink.
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.f_2
                        // The removed marker is cached on the next node so later removals reuse
                        // it.
                        var removed = removedUpdater.get(nextNode) as J3.o_2?
                        if (removed == null) {
                            removed = J3.o_2(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // A different single node is the state, so this node was never installed.
            if (state !== this) return

            // this node is the job's whole state: replace it with the empty state
            val empty = A_2.j
            do {
                // If the state changed meanwhile, the outer loop decides again.
                if (stateUpdater.compareAndSet(jobSupport, state, empty)) return
            } while (stateUpdater.get(jobSupport) === state)
        }
    }

    final override fun b(): Boolean = true

    final override fun d(): f0_2? = null

    open val parent: W_2
        get() = job

    abstract fun k(): Boolean

    abstract fun l(cause: Throwable?)

    final override fun toString() = "${javaClass.simpleName}@${A_2.j(this)}[job@${A_2.j(job)}]"
}
