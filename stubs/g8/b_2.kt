// Stands in for kotlin.Result as shrunk in a release build: a_2 is its Failure box, a the exception.
package g8

class b_2 {
    class a_2(@JvmField val a: Throwable)
}
