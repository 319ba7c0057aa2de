/*
 * Tests the coroutine helpers in app.util: startCoroutine, run on a scope from o_2.a with each
 * numeric start mode, and a withContext that runs a block in a given context. The checks cover
 * which thread runs the block, when it runs, how failures and cancellation surface, and that
 * results and context elements reach the caller.
 */
package app.util

import androidx.appcompat.widget.o_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

class CoroutinesKtTest {
    private val scope = o_2.a(Job())

    @Test
    fun startCoroutineStartModes() = runBlocking {
        val caller = Thread.currentThread()
        val runs = mutableListOf<Thread>()
        // The default and start = 3 both run the block off the thread that runBlocking owns; join
        // waits for each.
        scope.startCoroutine { runs.add(Thread.currentThread()) }.join()
        scope.startCoroutine(start = 3) { runs.add(Thread.currentThread()) }.join()
        assertTrue(runs.size == 2 && runs.none { it === caller })

        // With start = 2 nothing runs until start() is called, which returns true on that first
        // start.
        val lazy = scope.startCoroutine(start = 2) { runs.add(Thread.currentThread()) }
        assertEquals(2, runs.size)
        assertTrue(lazy.start())
        lazy.join()
        assertEquals(3, runs.size)

        // start = 4 runs the block at once on the caller's thread; a failing block then leaves the
        // job cancelled and hands the exception to the scope's CoroutineExceptionHandler.
        scope.startCoroutine(start = 4) { runs.add(Thread.currentThread()) }
        assertSame(caller, runs[3])
        var failure: Throwable? = null
        val failed = o_2.a(CoroutineExceptionHandler { _, e -> failure = e }).startCoroutine(start = 4) { error("boom") }
        assertTrue(failed.isCancelled)
        assertEquals("boom", failure?.message)
    }

    @Test
    fun withContextRunsBlockInContext() = runBlocking {
        assertEquals(1, withContext(EmptyCoroutineContext) { 1 })
        assertEquals("n", withContext(CoroutineName("n")) { e()[CoroutineName]?.name })
        assertNotSame(Thread.currentThread(), withContext(Dispatchers.Default) { Thread.currentThread() })
        assertEquals(5, withContext(Dispatchers.Unconfined) { 5 })
        // An exception from the block reaches the caller with its message intact for every kind of
        // context tried.
        for (context in listOf(EmptyCoroutineContext, CoroutineName("n"), Dispatchers.Default, Dispatchers.Unconfined)) {
            assertEquals("x", runCatching { withContext(context) { error("x") } }.exceptionOrNull()?.message)
        }
        var cancelled: Throwable? = null
        scope.startCoroutine(start = 4) {
            // After the coroutine cancels itself, withContext throws CancellationException instead
            // of running the block.
            cancel()
            runCatching { withContext(EmptyCoroutineContext) { error("ran") } }.exceptionOrNull().also { cancelled = it }
        }
        assertTrue(cancelled is CancellationException)
    }
}
