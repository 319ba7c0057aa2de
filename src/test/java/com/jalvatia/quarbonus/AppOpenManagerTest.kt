/*
 * Checks that AppOpenManager tracks the visible activity and shows an ad when the app comes to the
 * foreground. On onStart it waits until AdManager.adsConsent is known, then shows a loaded
 * app-open ad or, with no fill, ends at a StartApp display counted in StartAppAd.shown. reset
 * restores fill and consent after each test because AdManager keeps them in static fields.
 */
package com.jalvatia.quarbonus

import android.app.Activity
import app.billing.AdManager
import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.adsbase.StartAppAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {
    /**
     * Polls for up to 5 s without idling the main looper, so the display is expected from another
     * thread.
     */
    private fun awaitShown(expected: Int) {
        val end = System.currentTimeMillis() + 5_000
        while (StartAppAd.shown != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, StartAppAd.shown)
    }

    @After
    fun reset() {
        MobileAds.fill = false
        AdManager.adsConsent = null
    }

    @Test
    fun foregroundWaitsForConsentThenFallsBackThroughInterstitialToStartApp() {
        val manager = AppOpenManager(RuntimeEnvironment.getApplication() as App)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(activity, manager.currentActivity)
        MobileAds.fill = false
        StartAppAd.shown = 0
        AdManager.adsConsent = null
        manager.onStart()
        // With consent null nothing is shown even after 300 ms; setting it true lets the waiting
        // start go on to one display.
        Thread.sleep(300)
        assertEquals(0, StartAppAd.shown)
        AdManager.adsConsent = true
        awaitShown(1)

        // With a filling SDK the loaded app-open ad is shown and nothing falls back.
        MobileAds.fill = true
        AdManager.loadAppOpenAd(activity) {}
        // Waits until the loaded ad is replaced, which marks it as shown; a StartApp count still
        // at 1 shows that no fallback ran.
        AdManager.appOpenAd!!.let { shown ->
            manager.onStart()
            val end = System.currentTimeMillis() + 5_000
            while (AdManager.appOpenAd === shown && System.currentTimeMillis() < end) Thread.sleep(20)
        }
        assertTrue(AdManager.isAppOpenAdAvailable)
        assertEquals(1, StartAppAd.shown)
    }

    @Test
    fun anEarlierActivityDestroyedLaterLeavesTheVisibleOne() {
        val manager = AppOpenManager(RuntimeEnvironment.getApplication() as App)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Destroying the first activity after the second has started leaves currentActivity on the
        // second.
        first.pause().stop().destroy()
        assertEquals(second, manager.currentActivity)
    }
}
