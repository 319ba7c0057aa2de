/*
 * Tests the big-endian buffer readers, the fixed-point readers, the mime-type checks, the animator
 * spacer and coroutine creation from suspend lambdas and function references. Each test builds its
 * input inline and checks exact values, so each expected number follows from the bytes or
 * durations beside it.
 */
package media.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Being suspend, String::shout can be used as a suspend String.() -> String, and it is the
 * function reference the coroutine test wraps.
 */
private suspend fun String.shout(): String = uppercase()

@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {

    // Each Int keeps only its low byte, so 0xFF becomes -1; the wrapped buffer starts at position
    // 0.
    private fun bytes(vararg values: Int) = ByteBuffer.wrap(ByteArray(values.size) { values[it].toByte() })

    @Test
    fun unsignedReadsAreBigEndian() {
        // 0x01, 0x02 read as 1 * 256 + 2 = 258, which is only true for big-endian order.
        assertEquals(258, bytes(0x01, 0x02).readUInt16())
        assertEquals(65535, bytes(0xFF, 0xFF).readUInt16())
        assertEquals(4294967295L, bytes(0xFF, 0xFF, 0xFF, 0xFF).readUInt32())
        assertEquals((1L shl 32) + 2, bytes(0, 0, 0, 1, 0, 0, 0, 2).readUInt64())
        // With the top bit set, the value exceeds Long.MAX_VALUE, so the read must throw with a
        // message naming UInt64.
        val refused = runCatching { bytes(0x80, 0, 0, 0, 0, 0, 0, 0).readUInt64() }.exceptionOrNull()
        assertTrue(refused is RuntimeException && refused.message!!.contains("UInt64"))
    }

    @Test
    fun fixedPointReads() {
        assertEquals(1.0, bytes(0x00, 0x01, 0x00, 0x00).readFixed16Dot16(), 0.0)
        // 0xFFFE8000 as a signed Int is -98304, and -98304 / 65536 = -1.5.
        assertEquals(-1.5, bytes(0xFF, 0xFE, 0x80, 0x00).readFixed16Dot16(), 0.0)
        // In 2.30, 0x40000000 = 2^30 gives 1.0, and 0x80000000 = -2^31 gives -2.0.
        assertEquals(1.0, bytes(0x40, 0, 0, 0).readFixed2Dot30(), 0.0)
        assertEquals(-2.0, bytes(0x80, 0, 0, 0).readFixed2Dot30(), 0.0)
    }

    @Test
    fun mimeTypes() {
        assertTrue(isVideoMimeType("video/mp4"))
        assertFalse(isVideoMimeType("audio/mp4"))
        assertTrue(isAudioMimeType("audio/aac"))
        assertFalse(isAudioMimeType(null))
        assertEquals("Invalid mime type: mp4", runCatching { isVideoMimeType("mp4") }.exceptionOrNull()!!.message)
        assertEquals("Invalid mime type: ", runCatching { isAudioMimeType("") }.exceptionOrNull()!!.message)
    }

    @Test
    fun spacerLastsAsLongAsTheLongestAnimator() {
        // The first animator ends at 100 + 300 = 400 and the second at 250, so the spacer expected
        // at index 0 lasts 400.
        val first = ValueAnimator.ofInt(0, 1).apply { startDelay = 100; duration = 300 }
        val second = ValueAnimator.ofInt(0, 1).apply { duration = 250 }
        val animators = mutableListOf<Animator>(first, second)
        AnimatorSet().playTogetherWithMaxDuration(animators)
        assertEquals(3, animators.size)
        assertEquals(400L, animators[0].duration)
    }

    // Holds the completion's result, because the asserts read it right after the resume.
    private class Recorder<T>(override val context: CoroutineContext) : Continuation<T> {
        var result: Result<T>? = null
        override fun resumeWith(result: Result<T>) { this.result = result }
    }

    @Test
    fun createCoroutineUninterceptedRunsLambdasAndFunctionValues() {
        val lambda: suspend String.() -> String = { "$this!" }
        val fromLambda = Recorder<String>(EmptyCoroutineContext)
        // Resuming with Unit starts the block, and the assert expects it to have finished by the
        // next line.
        lambda.createCoroutineUnintercepted("hi", fromLambda).intercepted().resumeWith(Result.success(Unit))
        assertEquals("hi!", fromLambda.result!!.getOrThrow())

        // A function reference is no compiled lambda, so it is wrapped by hand, with either context.
        for (context in listOf(EmptyCoroutineContext, CoroutineName("named"))) {
            val completion = Recorder<String>(context)
            val coroutine = (String::shout).createCoroutineUnintercepted("abc", completion)
            coroutine.intercepted().resumeWith(Result.success(Unit))
            assertEquals("ABC", completion.result!!.getOrThrow())
        }

        // A failure handed to the first resume is rethrown before the block runs.
        val failed = Recorder<String>(EmptyCoroutineContext)
        (String::shout).createCoroutineUnintercepted("abc", failed).resumeWith(Result.failure(IllegalStateException("no")))
        // The failure reaches the completion, and shout never runs.
        assertEquals("no", failed.result!!.exceptionOrNull()!!.message)
    }
}
