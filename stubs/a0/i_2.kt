// Stands in for androidx.core's NotificationCompat.Builder as shrunk in a release build: g content intent,
// o the notification whose icon is set, h priority, m channel id; a() builds through the real builder.
package a0

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class i_2(context: Context, @JvmField var m: String) {
    private val builder = NotificationCompat.Builder(context, m)
    @JvmField var g: PendingIntent? = null
    @JvmField val o = Notification()
    @JvmField var h = 0

    fun e(title: CharSequence?) = apply { builder.setContentTitle(title) }

    fun d(text: CharSequence?) = apply { builder.setContentText(text) }

    fun a(): Notification =
        builder.setContentIntent(g).setSmallIcon(o.icon).setPriority(h).setChannelId(m).build()
}
