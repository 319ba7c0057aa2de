// Stands in for kotlinx.coroutines' UndispatchedCoroutine (withContext on the caller's dispatcher) as shrunk
// in a release build: a later result resumes the caller with the caller's thread context in place.
package w8

import y8.n_2
import y8.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class o1_2<in T>(context: CoroutineContext, uCont: Continuation<T>) : n_2<T>(context, uCont) {
    override fun afterResume(state: Any?) {
        val oldValue = p_2.c(uCont.context, null)
        try {
            super.afterResume(state)
        } finally {
            p_2.a(uCont.context, oldValue)
        }
    }
}
