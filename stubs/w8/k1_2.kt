// Stands in for kotlinx.coroutines' StandaloneCoroutine (the coroutine of launch) as shrunk in a release
// build, built on kotlinx's AbstractCoroutine: P() attaches it to its parent Job, b is its context, a()
// resumes it with a value or a g8.b_2.a_2 failure; a failure goes to the context's exception handler.
@file:OptIn(InternalCoroutinesApi::class)
package w8

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * Unlike kotlinx, which attaches the parent Job on construction, only P() attaches it here.
 */
open class k1_2(private val parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Any?>(parentContext, false, active), a0_2 {
    val b: CoroutineContext get() = context

    fun P() = initParentJob(parentContext[Job])

    fun a(result: Any?) = resumeWith(if (result is g8.b_2.a_2) Result.failure(result.a) else Result.success(result))

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
