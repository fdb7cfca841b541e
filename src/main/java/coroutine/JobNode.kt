package coroutine

import Ta.E_2
import Ta.P_2
import Ta.b0_2
import Ta.g0_2
import Ta.l0_2
import Ta.n0_2
import Ta.p0_2
import Ta.r_2
import Ya.o_2
import Ya.x_2

/**
 * Represents a node in the linked list of handlers of a job.
 */
internal abstract class JobNode : r_2(), P_2, b0_2 {
    lateinit var job: l0_2

    final override fun a(): Boolean = true

    open val parent: g0_2
        get() = job

    /**
     * Unlinks this handler from its job, retrying whenever the job's state changes between the
     * read and the swap.
     */
    final override fun b() {
        val job = job
        while (true) {
            val state = job.C()
            if (state !is JobNode) {
                // The job keeps its handlers in a list: unlink this node from it
                if (state is b0_2 && state.d() != null) {
                    while (true) {
                        val next = i()
                        if (next is x_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as o_2
                        // Every remover must install the same marker for a successor, so an
                        // existing cached one is reused and a new one is cached.
                        var removed = o_2.c.get(next) as x_2?
                        if (removed == null) {
                            removed = x_2(next)
                            o_2.c.lazySet(next, removed)
                        }
                        do {
                            // The swap is retried only while the next pointer still holds the
                            // successor. If it changed, the outer loop reads it again.
                            if (o_2.a.compareAndSet(this, next, removed)) {
                                next.f()
                                return
                            }
                        } while (o_2.a.get(this) === next)
                    }
                }
                return
            }
            // A different single handler means this node is not installed, so there is nothing to
            // remove.
            if (state !== this) {
                return
            }
            // This node is the job's single handler: put the job back into the empty state
            do {
                // If the swap fails because the state moved on, the outer loop reads it again.
                if (l0_2.a.compareAndSet(job, state, n0_2.g)) {
                    return
                }
            } while (l0_2.a.get(job) === state)
        }
    }

    final override fun d(): p0_2? = null

    final override fun toString() = "${javaClass.simpleName}@${E_2.f(this)}[job@${E_2.f(job)}]"
}
