// Stands in for kotlinx.coroutines' Job as shrunk in a release build: Y its context key, b() isActive,
// L() its cancellation exception. The coroutines of w8/y8 are kotlinx Jobs that also answer to Y.
@file:OptIn(InternalCoroutinesApi::class)
package w8

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface x0_2 : Job {
    fun b(): Boolean = isActive

    fun L(): CancellationException = getCancellationException()

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key === Y) this as E else super.get(key)

    companion object Y : CoroutineContext.Key<x0_2>
}
