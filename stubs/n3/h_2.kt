// Stands in for the mobile-ads SDK's debug-logging updater: b() starts the update. The SDK is not rebuilt:
// it changes nothing and gives back an empty handle.
package n3

import android.content.Context
import m4.et0

class h_2(context: Context) {
    fun b(): et0 = et0()
}
