// Stands in for the mobile-ads SDK's logger: h info, j warning, l error, through android.util.Log.
package o3

import android.util.Log

object i0_2 {
    private const val TAG = "Ads"

    fun h(msg: String) {
        Log.i(TAG, msg)
    }

    fun j(msg: String, e: Throwable?) {
        Log.w(TAG, msg, e)
    }

    fun l(msg: String, e: Throwable?) {
        Log.e(TAG, msg, e)
    }
}
