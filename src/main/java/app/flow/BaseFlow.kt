/*
 * Collect runs this flow's BlockFlow block through a ScopedCollector tied to the caller's
 * coroutine context, and calls releaseIntercepted afterwards even if block throws.
 */
package app.flow

import app.flow.internal.ScopedCollector
import kotlin.coroutines.coroutineContext

abstract class BaseFlow<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        this as BlockFlow<T>
        val scopedCollector = ScopedCollector(collector, coroutineContext)
        try {
            block(scopedCollector)
        } finally {
            scopedCollector.releaseIntercepted()
        }
    }
}
