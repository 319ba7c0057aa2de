/*
 * Groups small helpers: a suspend-lambda coroutine builder and interception step built on internal
 * kotlin.coroutines.jvm.internal classes, which the file-level Suppress makes reachable; an
 * AnimatorSet helper; unsigned and fixed-point ByteBuffer readers; and MIME top-level type checks.
 * The coroutine helpers only build or wrap continuations, and the caller must still resume them to
 * start work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package media.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.intrinsics.intercepted as interceptedByContext
import kotlin.math.max

/**
 * The returned continuation has not started yet; resuming it with Unit runs the block. Compiled
 * suspend lambdas are BaseContinuationImpl, and their create builds a fresh continuation. Any
 * other function gets a hand-written state machine.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(receiver: R, completion: Continuation<T>): Continuation<Unit> {
    return if (this is BaseContinuationImpl) {
        create(receiver, completion)
    } else {
        val context = completion.context
        // label 0 runs the block, label 1 takes its resumed result
        if (context === EmptyCoroutineContext) {
            // An empty context gets RestrictedContinuationImpl; any other context gets
            // ContinuationImpl so the dispatcher in that context can be used.
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // getOrThrow rethrows an exception passed to the first resume before
                            // the block runs. A third resume reaches the else branch and throws.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        } else {
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        }
    }
}

/**
 * Only ContinuationImpl instances go through the context interceptor; any other continuation is
 * returned unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> = ((this as? ContinuationImpl)?.interceptedByContext() ?: this) as Continuation<T>

/**
 * Adds a 0-to-0 ValueAnimator spanning the latest end time so the set lasts as long as its longest
 * member. Example: (delay 100, duration 300) and (delay 0, duration 250) give a 400 ms spacer.
 */
fun AnimatorSet.playTogetherWithMaxDuration(animators: MutableList<Animator>) {
    var maxEnd = 0L
    for (i in animators.indices) {
        val animator = animators[i]
        maxEnd = max(maxEnd, animator.startDelay + animator.duration)
    }
    val spacer = ValueAnimator.ofInt(0, 0)
    spacer.setDuration(maxEnd)
    // This mutates the caller's list, which gains one element at index 0. An empty list yields
    // only a 0 ms spacer.
    animators.add(0, spacer)
    playTogether(animators)
}

fun ByteBuffer.readUInt32(): Long {
    // Adds 2^32 to negative ints. Example: bytes FF FF FF FF read as -1 and become 4294967295.
    // Byte order follows the buffer's setting.
    return int.toLong().let { if (it < 0L) it + 4294967296L else it }
}

/**
 * A null input returns null, and a string with no slash throws. Otherwise the result is the text
 * before the first slash, so "video/mp4" gives "video".
 */
fun getMimeTopLevelType(mimeType: String?): String? {
    if (mimeType == null) {
        return null
    }
    val indexOfSlash = mimeType.indexOf('/')
    if (indexOfSlash == -1) {
        throw IllegalArgumentException("Invalid mime type: $mimeType")
    }
    return mimeType.substring(0, indexOfSlash)
}

/**
 * A null type gives false, while a type with no slash throws through getMimeTopLevelType.
 */
fun isVideoMimeType(mimeType: String?): Boolean = "video" == getMimeTopLevelType(mimeType)

fun isAudioMimeType(mimeType: String?): Boolean = "audio" == getMimeTopLevelType(mimeType)

fun ByteBuffer.readUInt16(): Int {
    // Reads two bytes high-first whatever the buffer order. Example: 01 F0 gives 256 + 240 = 496,
    // since the byte -16 is lifted to 240.
    return (get().toInt().let { if (it < 0) it + 256 else it } shl 8) + get().toInt().let { if (it < 0) it + 256 else it }
}

fun ByteBuffer.readUInt64(): Long {
    var value = readUInt32() shl 32
    // The shifted high word turns negative when its top bit is set, for example 0x80000000, and
    // the code rejects that case instead of wrapping.
    if (value < 0) {
        throw RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
    }
    value += readUInt32()
    return value
}

fun ByteBuffer.readFixed16Dot16(): Double {
    var result = 0
    val array = ByteArray(4)
    get(array)
    // Each byte is sign-extended by toInt, then masked back to its own 8-bit lane. Example: 00 01
    // 80 00 builds 98304, which divided by 65536 gives 1.5; FF FF 00 00 gives -1.0.
    for (i in 0..3) result = result or (array[i].toInt() shl (4 - 1 - i) * 8 and (255 shl (4 - 1 - i) * 8))
    return result.toDouble() / 65536
}

fun ByteBuffer.readFixed2Dot30(): Double {
    var result = 0
    val array = ByteArray(4)
    get(array)
    for (i in 0..3) result = result or (array[i].toInt() shl (4 - 1 - i) * 8 and (255 shl (4 - 1 - i) * 8))
    // The same signed assembly scaled by 2^30, so 40 00 00 00 gives 1.0.
    return result.toDouble() / 1073741824
}
