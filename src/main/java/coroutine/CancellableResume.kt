/*
 * Gives the exception read from its job's state to the wrapped continuation through q. When x()
 * holds, it first races on an atomic field of the continuation's d and may finish there without
 * calling q.
 */
package coroutine

import Ta.g_2
import Ta.i0_2
import Ya.j_2
import Ya.k_2

internal class CancellableResume(@JvmField val continuation: g_2<*>) : i0_2() {
    override fun invoke(cause: Throwable?) {
        l(cause)
    }

    override fun l(cause: Throwable?) {
        val state = job
        val continuation = this.continuation
        val exception = state.I()
        if (continuation.x()) {
            val dispatched = continuation.d as j_2
            // A reused continuation keeps the cause in its state instead of being cancelled
            claim@ while (true) {
                val updater = j_2.n
                val current = updater.get(dispatched)
                // While the field holds k_2.b, try to swap in the exception and return; if the
                // race is lost, the field is read again.
                if (current == k_2.b) {
                    do {
                        if (updater.compareAndSet(dispatched, k_2.b, exception)) {
                            return
                        }
                    } while (updater.get(dispatched) === k_2.b)
                    continue
                }
                // If a Throwable is already stored, return without calling q.
                if (current is Throwable) {
                    return
                }
                do {
                    if (updater.compareAndSet(dispatched, current, null)) {
                        break@claim
                    }
                } while (updater.get(dispatched) === current)
            }
        }
        continuation.q(exception)
        if (!continuation.x()) {
            continuation.r()
        }
    }
}
