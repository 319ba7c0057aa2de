// Stands in for kotlinx.coroutines' LazyStandaloneCoroutine (launch with a lazy start) as shrunk in a
// release build: the block is dispatched when the Job is started (start() or join()).
package w8

import kotlin.coroutines.CoroutineContext

class e1_2(parentContext: CoroutineContext, private val block: suspend a0_2.() -> Any?) : k1_2(parentContext, false) {
    override fun onStart() = z.a_2.g(block, this, this, null, 4)
}
