// Stands in for kotlinx.coroutines' thread-context functions as shrunk in a release build: c applies a
// context's thread-context elements to the current thread, a restores what c gave back.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package y8

import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.CoroutineContext

object p_2 {
    fun c(context: CoroutineContext, countOrElement: Any?): Any? = updateThreadContext(context, countOrElement)

    fun a(context: CoroutineContext, oldState: Any?) = restoreThreadContext(context, oldState)
}
