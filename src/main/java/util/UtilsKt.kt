/*
 * Small helpers: clamp bounds an Int to min..max, and forEachSuspend runs each suspend action in
 * list order, one after another.
 */
package util

import coroutine.SuspendAction

fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

suspend fun ArrayList<SuspendAction>.forEachSuspend() {
    for (action in this) {
        action.invoke()
    }
}
