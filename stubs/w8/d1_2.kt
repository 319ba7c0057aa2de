// Stands in for kotlinx.coroutines' job-state helpers as shrunk in a release build: a(state) unboxes a
// job's state, b is the marker of a completion that waits for children.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package w8

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState

object d1_2 {
    @JvmField val b: Any = COMPLETING_WAITING_CHILDREN

    fun a(state: Any?): Any? = state.unboxState()
}
