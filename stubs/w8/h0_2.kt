// Stands in for kotlinx.coroutines' Dispatchers as shrunk in a release build: a is Dispatchers.Default.
package w8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object h0_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Default
}
