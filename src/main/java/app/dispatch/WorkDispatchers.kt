/*
 * The coroutine dispatcher for background work, Dispatchers.IO, which Java reads as a plain field.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object WorkDispatchers {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
