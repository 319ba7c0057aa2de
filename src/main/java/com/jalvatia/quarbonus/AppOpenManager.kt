/*
 * Tracks the latest started or resumed activity in currentActivity, which the ad callbacks read
 * with a non-null assertion. Each time the whole app process comes to the foreground, a coroutine
 * polls AdManager.adsConsent until it is no longer null. It then shows an app-open ad only if
 * consent is true, chaining the AdLoadCallback and AdRetryCallback fallbacks. It must be
 * constructed once, after the ads SDK is initialized, as App does.
 */
package com.jalvatia.quarbonus

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.billing.AdManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppOpenManager(app: App) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity that started before an older one was
        // destroyed.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * ON_START from ProcessLifecycleOwner fires when the app as a whole comes to the foreground,
     * not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val adAction = {
            if (AdManager.adsConsent == true) {
                AdManager.showAppOpenAd(currentActivity!!, AdLoadCallback(this))
            }
        }
        // A fresh scope is created on each foreground event, and the polling runs on the IO
        // dispatcher so the main thread is not held.
        CoroutineScope(Dispatchers.Main + Job()).launch(Dispatchers.IO) {
            // Wait until the ads consent state is known
            while (AdManager.adsConsent == null) {
                // Polls every 110 ms; if consent is set 300 ms in, checks at 0, 110, 220 and 330
                // ms, so the ad is attempted after about 330 ms.
                delay(110)
            }
            adAction()
        }
    }
}
