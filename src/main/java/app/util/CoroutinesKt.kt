/*
 * Launch and context-switch helpers built on the w8 and y8 coroutine types. startCoroutine merges
 * the scope's context with the given one and adds Dispatchers.Default when no interceptor is
 * present. It then builds the coroutine and starts it by the chosen mode. withContext runs a block
 * under a merged context: in place when nothing changes, undispatched when the interceptor stays
 * the same, and dispatched otherwise. In the dispatched case the caller suspends unless the result
 * is already decided. logError writes to Android's log under one fixed tag.
 */
@file:JvmName("CoroutinesKt")
@file:OptIn(InternalCoroutinesApi::class)

package app.util

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import w8.a0_2
import w8.d1_2
import w8.e1_2
import w8.f0_2
import w8.k1_2
import w8.o1_2
import w8.s_2
import y8.n_2
import y8.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine

fun a0_2.startCoroutine(context: CoroutineContext = EmptyCoroutineContext, start: Int = 1, block: suspend a0_2.() -> Any?): Job {
    var newContext = this.e() + context
    // Without an interceptor the context gets Dispatchers.Default; the identity check avoids adding it to
    // itself.
    if (newContext !== Dispatchers.Default && newContext[ContinuationInterceptor] == null) {
        newContext = newContext + Dispatchers.Default
    }
    // Mode 2 keeps the block in e1_2 for a later start; every other mode builds k1_2 without it.
    val coroutine = if (start == 2) e1_2(newContext, block) else k1_2(newContext, true)
    coroutine.P()
    // 1: dispatched start, 2: started later on demand, 3: started directly, 4: run in place until the first suspension
    when (start) {
        1 -> z.a_2.g(block, coroutine, coroutine, null, 4)
        2 -> Unit
        3 -> block.startCoroutine(coroutine, coroutine)
        4 -> {
            val result = try {
                val scopeContext = coroutine.b
                // The old value from p_2.c is given back to p_2.a in finally, so the restore runs
                // even when the block throws.
                val oldValue = p_2.c(scopeContext, null)
                try {
                    (block as (a0_2, Continuation<Any?>) -> Any?)(coroutine, coroutine)
                } finally {
                    p_2.a(scopeContext, oldValue)
                }
            } catch (e: Throwable) {
                // A throw completes the coroutine with a failure and returns it at once. A result
                // that isn't a suspension completes it just below; a suspension completes it later
                // through its continuation.
                coroutine.a(createFailure(e))
                return coroutine
            }
            if (result !== COROUTINE_SUSPENDED) coroutine.a(result)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    return coroutine
}

suspend fun <T> withContext(
    context: CoroutineContext,
    back: suspend a0_2.() -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val completedContext = continuation.context
    val newContext = completedContext + context
    // A cancelled or finished Job in the merged context stops the switch before the block runs.
    newContext[Job]?.takeIf { !it.isActive }?.let { throw it.getCancellationException() }
    // Identity here means the added context changed nothing, so the block runs in place.
    if (newContext === completedContext) {
        val coroutine = n_2<T>(newContext, continuation)
        return@suspendCoroutineUninterceptedOrReturn coroutine.runUndispatchedHelper(coroutine, back)
    }

    // With the same interceptor no dispatch is needed, so the block runs here on the current
    // thread.
    if (newContext[ContinuationInterceptor] == completedContext[ContinuationInterceptor]) {
        val interceptor = o1_2(newContext, continuation)
        val oldValue = p_2.c(newContext, null)
        try {
            return@suspendCoroutineUninterceptedOrReturn interceptor.runUndispatchedHelper(interceptor, back)
        } finally {
            p_2.a(newContext, oldValue)
        }
    } else {
        val coroutine = f0_2(newContext, continuation)
        coroutine.P()
        z.a_2.g(back, coroutine, coroutine, null, 4)
        // 0: not decided yet, 2: already resumed
        while (true) {
            when (coroutine._decision) {
                // Winning the 0-to-1 swap suspends the caller and leaves resumption to the
                // coroutine. Losing it means the value has moved on, so the loop rereads it and
                // reaches the 2 branch.
                0 -> if (f0_2.e.compareAndSet(coroutine, 0, 1)) {
                    return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
                }
                2 -> break
                else -> throw IllegalStateException("Already suspended")
            }
        }
        // Reached only when the result arrived first. A failure is rethrown here; any other value
        // is returned.
        val state = d1_2.a(coroutine.q())
        if (state is s_2) throw state.a
        return@suspendCoroutineUninterceptedOrReturn state
    }
}
fun logError(message: String, e: Exception?) {
    Log.e("OMIDLIB", message, e)
}
