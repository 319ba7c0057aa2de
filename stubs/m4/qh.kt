// Stands in for the mobile-ads SDK's flags: a is the flag that lets AppUtils read the developer setting,
// m() its value. Off unless a test turns it on.
package m4

class qh(@JvmField var value: Boolean) {
    fun m(): Any = value

    companion object {
        @JvmField val a = qh(false)
    }
}
