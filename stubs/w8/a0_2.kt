// Stands in for kotlinx.coroutines' CoroutineScope as shrunk in a release build: e() is its context.
package w8

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface a0_2 : CoroutineScope {
    fun e(): CoroutineContext = coroutineContext
}
