// Stands in for kotlinx.coroutines' DispatchedCoroutine (withContext onto another dispatcher) as shrunk in a
// release build. _decision: 0 undecided, 1 the caller suspended, 2 the block finished first (the caller
// then reads q()). A result after the caller suspended resumes it through its interceptor.
package w8

import y8.n_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class f0_2<in T>(context: CoroutineContext, uCont: Continuation<T>) : n_2<T>(context, uCont) {
    @Volatile @JvmField var _decision = 0

    override fun afterCompletion(state: Any?) = afterResume(state)

    override fun afterResume(state: Any?) {
        if (e.compareAndSet(this, 0, 2)) return
        super.afterCompletion(state)
    }

    companion object {
        @JvmField val e: AtomicIntegerFieldUpdater<f0_2<*>> = AtomicIntegerFieldUpdater.newUpdater(f0_2::class.java, "_decision")
    }
}
