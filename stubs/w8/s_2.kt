// Stands in for kotlinx.coroutines' CompletedExceptionally (the state of a failed coroutine) as shrunk in a
// release build: a is the exception.
package w8

class s_2(@JvmField val a: Throwable)
