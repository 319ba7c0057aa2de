// Stands in for kotlinx.coroutines' startCoroutineCancellable as shrunk in a release build: g creates the
// coroutine of block and starts it through its context's interceptor.
package z

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object a_2 {
    /**
     * Unlike kotlinx, this ignores cancellation.
     */
    fun <R, T> g(block: suspend R.() -> T, receiver: R, completion: Continuation<T>, onCancellation: ((Throwable) -> Unit)?, mask: Int) =
        block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
