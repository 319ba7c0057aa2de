// Stands in for kotlinx.coroutines' CoroutineScope(context) as shrunk into this package in a release build.
package androidx.appcompat.widget

import kotlinx.coroutines.CoroutineScope
import w8.a0_2
import kotlin.coroutines.CoroutineContext

object o_2 {
    @JvmStatic
    fun a(context: CoroutineContext): a0_2 = object : a0_2 {
        override val coroutineContext = CoroutineScope(context).coroutineContext
    }
}
