package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * restoreThreadContext compares against this marker by identity, so it has to be this same
 * instance, not an equal one.
 */
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * The result is 0 when there are no elements, the element itself when there is one, and the count
 * from two up. For example, one element gives that element, and three give 3.
 */
val countAll: (Any, CoroutineContext.Element) -> Any = { count, element ->
    if (element is ThreadContextElement<*>) {
        (count as? Int ?: 1).let { if (it == 0) element else it + 1 }
    } else {
        count
    }
}

/**
 * Keeps the first ThreadContextElement in fold order and ignores later ones.
 */
val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element -> found ?: element as? ThreadContextElement<*> }

val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        element as ThreadContextElement<Any?>
        // The returned value is stored so that restoreThreadContext can hand it back to the same
        // element.
        val newValMayNeedFix = element.updateThreadContext(state.context)
        val oldValue = newValMayNeedFix
        // Post-increment fills slots from 0 in fold order. restoreThreadContext relies on this
        // order when it walks the slots in reverse.
        val i = state.index++
        state.values[i] = oldValue
        state.elements[i] = element
    }
    state
}

/**
 * Updates the context of the current thread with the [ThreadContextElement]s of [context] and returns
 * the state to pass to [restoreThreadContext], or [NO_THREAD_ELEMENTS] when there are none.
 *
 * @param context the context.
 * @param countOrElement the result of [countThreadElements], or null to compute it here.
 */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // Pass the result of countThreadElements when it is already known, so the context is not
    // folded twice.
    val thisCountOrElement = countOrElement ?: countThreadElements(context)
    if (thisCountOrElement == 0) return NO_THREAD_ELEMENTS
    if (thisCountOrElement is Int) {
        return context.fold(ThreadState(thisCountOrElement, context), updateState)
    }
    @Suppress("UNCHECKED_CAST")
    return (thisCountOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
}

/**
 * Restores context of the current thread past [updateThreadContext] invocation.
 *
 * @see updateThreadContext
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Undoes the updates in the reverse of the order they were applied.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.n0(oldState.values[i])
        }
    } else {
        // A state that is not a ThreadState belongs to the single element. findOne finds that
        // element again, because it is the only one.
        @Suppress("UNCHECKED_CAST")
        (context.fold(null, findOne) as ThreadContextElement<Any?>)
            .n0(oldState)
    }
}

/**
 * Counts the [ThreadContextElement]s of [context]; a single element is returned itself.
 */
fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, countAll)!!
