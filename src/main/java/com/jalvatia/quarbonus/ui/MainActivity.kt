/*
 * Runs the app's main screen: on creation it marks the activity as running, starts a billing
 * client when consent is not recorded as true, and schedules a repeating daily broadcast to
 * NotificationsBroadcastReceiver; onDestroy clears the running flag.
 */
package com.jalvatia.quarbonus.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import app.nerita.adopt.me.pets.R
import base.BaseActivity
import com.android.billingclient.api.b_2
import com.jalvatia.quarbonus.util.NotificationsBroadcastReceiver
import helpers.BillingConnectionListener
import helpers.BillingManager
import helpers.ConsentStore
import app.billing.PurchaseUpdateListener
import java.util.Calendar

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Shared across all instances; it is true from onCreate until onDestroy.
         */
        var isRunning = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isRunning = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A consent of false or null both enter this branch.
        if (ConsentStore.consent != true) {
            b_2(null, true, this, PurchaseUpdateListener.INSTANCE).apply {
                BillingManager.billingClient = this

                c(BillingConnectionListener())
            }
        }

        // Daily notification at the hour and minute taken from the install time
        Calendar.getInstance().apply {
            set(
                Calendar.HOUR_OF_DAY,
                (packageManager.getPackageInfo(packageName, 0).firstInstallTime / DateUtils.HOUR_IN_MILLIS % 24).toInt()
            )
            set(
                Calendar.MINUTE,
                (packageManager.getPackageInfo(packageName, 0).firstInstallTime / DateUtils.MINUTE_IN_MILLIS % 60).toInt()
            )

            Intent(applicationContext, NotificationsBroadcastReceiver::class.java).let {
                // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on
                // every launch, so setRepeating replaces the earlier alarm instead of adding
                // another.
                PendingIntent.getBroadcast(applicationContext, 100, it, PendingIntent.FLAG_UPDATE_CURRENT)
            }.also {
                (getSystemService(Context.ALARM_SERVICE) as AlarmManager).setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    it
                )
            }
        }
    }

    override fun onDestroy() {
        isRunning = false

        super.onDestroy()
    }

}
