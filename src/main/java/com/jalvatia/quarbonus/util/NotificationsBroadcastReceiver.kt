/*
 * Builds and posts a notification that opens MainActivity when a broadcast arrives while
 * MainActivity.isRunning is false. On Android O and later it first creates the high-importance
 * channel, because the builder posts to channel "notif0".
 */
package com.jalvatia.quarbonus.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.nerita.adopt.me.pets.R
import com.jalvatia.quarbonus.ui.MainActivity

class NotificationsBroadcastReceiver(): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (MainActivity.isRunning) {
            return
        }
        // A null context means nothing is posted.
        if ( context != null ) {
            val builder = NotificationCompat.Builder(context.applicationContext, "notif0")
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context.applicationContext, MainActivity::class.java), 0
            )
            builder.setContentIntent(pendingIntent)
            builder.setSmallIcon(R.mipmap.ic_launcher_round)
            builder.setContentTitle(context.getString(R.string.app_name))
            builder.setContentText(context.getString(R.string.notification_text))
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Same id as the one given to the builder, so setChannelId below leaves it unchanged.
            val channelId = "notif0"
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Push-ups",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
                builder.setChannelId(channelId)
            }
            // The fixed id 0 means each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0, builder.build())
        }
    }
}
