// Stands in for kotlinx.coroutines' ScopeCoroutine (the coroutine of withContext) as shrunk in a release
// build, built on kotlinx's AbstractCoroutine: P() attaches it to the caller's Job, y() completes it with a
// value or an s_2 and gives its state, q() its state; a failure goes back to the caller, not to the parent.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)
package y8

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.recoverResult
import w8.a0_2
import w8.s_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/**
 * Unlike kotlinx, the caller's Job is attached only by P().
 */
open class n_2<in T>(private val parentContext: CoroutineContext, @JvmField val uCont: Continuation<T>) :
    AbstractCoroutine<T>(parentContext, false, true), a0_2 {
    override val isScopedCoroutine: Boolean get() = true

    fun P() = initParentJob(parentContext[Job])

    fun y(proposedUpdate: Any?): Any? =
        toS2(makeCompletingOnce(if (proposedUpdate is s_2) CompletedExceptionally(proposedUpdate.a) else proposedUpdate))

    fun q(): Any? = toS2(state)

    private fun toS2(state: Any?) = if (state is CompletedExceptionally) s_2(state.cause) else state

    override fun afterCompletion(state: Any?) = uCont.intercepted().resumeWith(recoverResult(state, uCont))

    override fun afterResume(state: Any?) = uCont.resumeWith(recoverResult(state, uCont))
}
