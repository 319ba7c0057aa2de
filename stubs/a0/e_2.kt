// Stands in for androidx.core's AppOpsManagerCompat as shrunk in a release build: a() notes a proxy op and
// a_2, its API 29 part, checks an op, both through the platform AppOpsManager.
package a0

import android.app.AppOpsManager
import android.content.Context

object e_2 {
    @Suppress("DEPRECATION")
    fun a(context: Context, op: String, proxiedPackageName: String?): Int =
        a_2.c(context).noteProxyOpNoThrow(op, proxiedPackageName)

    object a_2 {
        fun c(context: Context): AppOpsManager = context.getSystemService(AppOpsManager::class.java)

        @Suppress("DEPRECATION")
        fun a(appOps: AppOpsManager, op: String, uid: Int, packageName: String?): Int = appOps.checkOpNoThrow(op, uid, packageName)

        fun b(context: Context): String = context.opPackageName
    }
}
