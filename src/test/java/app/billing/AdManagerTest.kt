/*
 * Exercises AdManager's static ad flow under Robolectric: app-open ads on resume with a StartApp
 * fallback, how fresh a loaded app-open ad must be, interstitials that load for the next call, and
 * the banner that BannerLayoutListener sets up. MobileAds.fill decides whether a load returns an
 * ad, and StartAppAd.shown counts fallback displays. AdManager keeps its ads and flags in shared
 * static fields, so reset clears them before every test.
 */
package app.billing

import android.app.Activity
import android.widget.FrameLayout
import app.adsdk.BannerAdView
import app.flags.BooleanHolder
import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.adsbase.StartAppAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h600dp-mdpi")
class AdManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val results = mutableListOf<Boolean>()

    @Before
    fun reset() {
        MobileAds.fill = false
        StartAppAd.shown = 0
        AdManager.appOpenAd = null
        AdManager.interstitialAd = null
        AdManager.shownOnResume = false
        AdManager.isShowingFullScreenAd = false
    }

    @Test
    fun everySecondResumeFallsBackToStartAppWithoutFill() {
        AdManager.adsConsent = true
        // Three resumes with consent but no fill give two StartApp displays; with consent false a
        // fourth resume adds none.
        repeat(3) { AdManager.showAppOpenAdOnResume(activity) }
        assertEquals(2, StartAppAd.shown)
        AdManager.adsConsent = false
        AdManager.showAppOpenAdOnResume(activity)
        assertEquals(2, StartAppAd.shown)
    }

    @Test
    fun appOpenAdIsShownOnlyWhenLoadedAndFresh() {
        // With nothing loaded, showAppOpenAd reports false at once and leaves appOpenAd null.
        AdManager.showAppOpenAd(activity) { results.add(it) }
        assertEquals(listOf(false), results)
        assertNull(AdManager.appOpenAd)

        MobileAds.fill = true
        AdManager.loadAppOpenAd(activity) { results.add(it) }
        AdManager.showAppOpenAd(activity) { results.add(it) }
        // With fill on, the load callback reports true and the show reports true, so the results
        // read false, true, true.
        assertEquals(listOf(false, true, true), results)
        // The shown ad is replaced by a new load.
        assertTrue(AdManager.isAppOpenAdAvailable)

        // Backdating the load time by 4 hours (4 × 60 × 60 × 1000 = 14,400,000 ms) makes the show
        // report false, while isAppOpenAdAvailable stays true afterwards.
        AdManager.appOpenLoadTime = Date().time - 4 * 60 * 60 * 1000L
        AdManager.showAppOpenAd(activity) { results.add(it) }
        assertEquals(false, results.last())
        assertTrue(AdManager.isAppOpenAdAvailable)
    }

    @Test
    fun interstitialIsShownOrLoadedForNextTime() {
        // Without fill the first call reports false; the second, with fill, still reports false
        // but leaves an interstitial loaded; the third shows it, reports true, puts a different
        // interstitial in place and leaves isShowingFullScreenAd false.
        AdManager.showInterstitialAd(activity) { results.add(it) }
        MobileAds.fill = true
        AdManager.showInterstitialAd(activity) { results.add(it) }
        val loaded = AdManager.interstitialAd!!
        AdManager.showInterstitialAd(activity) { results.add(it) }
        assertEquals(listOf(false, false, true), results)
        assertFalse(AdManager.interstitialAd === loaded)
        assertFalse(AdManager.isShowingFullScreenAd)
    }

    @Test
    fun bannerIsSizedAndLoadedOnceFromTheLayout() {
        // Each pair is a layout width in px and the expected banner height: width 0 falls back to
        // the 400dp screen (400 px at mdpi) for a 400×63 adaptive size, while 700 gives 700×87.
        for ((layoutWidth, height) in listOf(0 to 63, 700 to 87)) {
            val layout = FrameLayout(activity).apply { layout(0, 0, layoutWidth, 100) }
            val banner = BannerAdView(activity)
            val listener = BannerLayoutListener(BooleanHolder(), banner, activity, layout)
            listener.onGlobalLayout()
            assertEquals(activity.getString(app.nerita.adopt.me.pets.R.string.banner_ad_unit_id), banner.adUnitId)
            assertEquals(height, banner.adSize.getHeightInPixels(activity))
            assertEquals(if (layoutWidth == 0) 400 else 700, banner.adSize.getWidthInPixels(activity))
            assertTrue(banner.adSize.adaptive)
            assertSame(AdManager.adRequest, banner.request)
            // Clearing the request and laying out again shows that the listener loads only on its
            // first onGlobalLayout, sending the shared AdManager.adRequest.
            banner.request = null
            listener.onGlobalLayout()
            assertNull(banner.request)
        }
    }
}
