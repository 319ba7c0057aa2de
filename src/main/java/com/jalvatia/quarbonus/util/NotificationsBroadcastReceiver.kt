package com.jalvatia.quarbonus.util

import a0.i_2
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.nerita.adopt.me.pets.R
import com.jalvatia.quarbonus.ui.MainActivity

class NotificationsBroadcastReceiver(): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing is posted while MainActivity reports it is running.
        if (MainActivity.isRunning) {
            return
        }
        if ( context != null ) {
            val builder = i_2(context.applicationContext, "notif0")
            var pendingIntent: PendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context.applicationContext, MainActivity::class.java), 0
            )
            builder.g = pendingIntent
            builder.o.icon = R.mipmap.ic_launcher_round
            builder.e(context.getString(R.string.app_name))
            builder.d(context.getString(R.string.notification_text))
            builder.h = 2
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Must match the id given to the builder; on O and above a notification whose channel
            // does not exist is not shown.
            val notificationChannel = "notif0"
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    notificationChannel,
                    "Push-ups",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
                builder.m = notificationChannel
            }
            // The fixed id 0 makes each post replace the previous one instead of stacking.
            notificationManager.notify(0, builder.a())
        }
    }
}
