/*
 * Holds the app's interstitial and app-open ad state in one shared object and runs its load and
 * show cycle. Each load method reports true through its callback at once when a usable ad is
 * cached, and otherwise starts a request whose load callback stores or clears the cached ad. Each
 * show method attaches a show callback: its d sets isShowingFullScreenAd, and its a clears the
 * cached ad, resets that flag and starts a reload with a discarding callback. A failed resume-time
 * interstitial falls back to a StartApp ad.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import app.nerita.adopt.me.pets.R
import com.google.android.gms.internal.ads.la
import com.google.android.gms.internal.ads.r5_2
import com.startapp.sdk.adsbase.StartAppAd
import java.util.Date
import m4.hc
import m4.hf
import m4.if_
import m4.nf
import m4.qf
import m4.sf
import o3.i0_2

object AdManager {
    /**
     * Works out to 14,400,000 ms, the age limit isAppOpenAdAvailable applies to appOpenLoadTime.
     */
    private const val AD_TIMEOUT = 60 * 60 * 4 * 1000L // 4 hours

    @JvmField
    var adsConsent: Boolean? = null
    var interstitialAd: p3.a_2? = null
    var appOpenAd: j3.a_2? = null
    /**
     * Epoch milliseconds of the last successful app-open load, reset to 0 on a failed load.
     */
    var appOpenLoadTime = 0L
    var shownOnResume = false
    /**
     * While true, both show methods return without calling their callback, so a caller waiting on
     * the result gets no answer.
     */
    var isShowingFullScreenAd = false

    @JvmField
    val adRequest = h3.d_2(h3.d_2.a_2())

    /**
     * Example: an ad loaded at 1,000 ms counts as available while the current time is below
     * 14,401,000 ms.
     */
    val isAppOpenAdAvailable: Boolean
        get() = appOpenAd != null && Date().time - appOpenLoadTime < AD_TIMEOUT

    fun loadInterstitialAd(context: Context, adLoaded: (adAvailable: Boolean) -> Unit) {
        // The interstitial cache has no age check, unlike the app-open path, so a cached ad is
        // reused however old it is.
        if (interstitialAd != null) {
            return adLoaded(true)
        }
        val adUnitId = context.getString(R.string.interstitial_ad_unit_id)
        val adLoadCallback = InterstitialLoadCallback(adLoaded)
        p3.a_2.a(context, adUnitId, adRequest, adLoadCallback)
    }

    fun loadAppOpenAd(context: Context, adLoaded: (adAvailable: Boolean) -> Unit) {
        if (isAppOpenAdAvailable) {
            return adLoaded(true)
        }
        val adUnitId = context.getString(R.string.open_ad_unit_id)
        val request = adRequest
        val listener = AppOpenLoadCallback(adLoaded)
        com.google.android.gms.common.internal.h_2.f(context, "Context cannot be null.")
        com.google.android.gms.common.internal.h_2.f(adUnitId, "adUnitId cannot be null.")
        com.google.android.gms.common.internal.h_2.f(request, "AdRequest cannot be null.")
        val requestInfo = request.a
        val adapterCreator = la()
        val requestFactory = hf.a
        // A RemoteException is only logged, and a null adLoader skips the request; in both cases
        // adLoaded is never called.
        try {
            val adSize = if_.g()
            val clientApi = sf.f.b
            // Builds the SDK's ad loader for this unit and starts the request
            val adLoader = qf(clientApi, context, adSize, adUnitId, adapterCreator, 1).d(context, false) as r5_2?
            val adConfig = nf(1)
            if (adLoader != null) {
                adLoader.p1(adConfig)
                adLoader.b4(hc(listener, adUnitId))
                adLoader.V2(requestFactory.a(context, requestInfo))
            }
        } catch (remoteException: RemoteException) {
            i0_2.l("#007 Could not call remote method.", remoteException)
        }
    }

    fun showInterstitialAd(activity: Activity, adLoaded: (success: Boolean) -> Unit) {
        if (isShowingFullScreenAd) {
            return
        }
        // A missing ad starts a background load and reports false at once, so this call never
        // shows the ad being loaded.
        if (interstitialAd == null) {
            loadInterstitialAd(activity, DiscardBooleanResult)
            return adLoaded(false)
        }
        val callback = InterstitialShowCallback(activity, adLoaded)
        interstitialAd!!.b(callback)
        interstitialAd!!.d(activity)
    }

    fun showAppOpenAdOnResume(activity: Activity) {
        if (adsConsent == true) {
            // The flag flips on each consented call, so resumes alternate. The first call makes it
            // true and shows an ad, and the second makes it false and skips.
            shownOnResume = !shownOnResume
            if (shownOnResume) {
                showInterstitialAd(activity, ShowOpenAdOnFailure(activity))
            }
        }
    }

    fun showAppOpenAd(activity: Activity, adLoaded: (success: Boolean) -> Unit) {
        // Availability is checked before the showing flag, so an unavailable ad reports false even
        // while another full-screen ad is up.
        if (!isAppOpenAdAvailable) {
            adLoaded(false)
            return loadAppOpenAd(activity, DiscardBooleanResultAlt)
        }
        if (isShowingFullScreenAd) {
            return
        }
        appOpenAd!!.a(AppOpenShowCallback(activity, adLoaded))
        appOpenAd!!.b(activity)
    }

    class InterstitialLoadCallback(val adLoaded: (Boolean) -> Unit) : p3.b_2() {
        override fun a(loadAdError: com.google.android.gms.ads.e_2) {
            // Clearing the cache makes the next loadInterstitialAd send a fresh request instead of
            // returning early.
            interstitialAd = null
            adLoaded(false)
        }

        override fun b(interstitialAdLoaded: Any) {
            interstitialAd = (interstitialAdLoaded as p3.a_2)
            adLoaded(true)
        }
    }

    class InterstitialShowCallback(
        val activity: Activity,
        val callback: (success: Boolean) -> Unit
    ) : h3.h_2() {
        override fun a() {
            interstitialAd = null
            isShowingFullScreenAd = false
            loadInterstitialAd(activity, DiscardBooleanResult)
            return callback(true)
        }

        override fun b(p0: com.google.android.gms.ads.a_2) {
            // Reports failure but leaves interstitialAd and isShowingFullScreenAd unchanged, so
            // the same cached ad can be tried again.
            callback(false)
        }

        override fun d() {
            isShowingFullScreenAd = true
        }
    }

    class AppOpenLoadCallback(val adLoaded: (success: Boolean) -> Unit) : j3.a_2.a_3() {
        override fun a(loadAdError: com.google.android.gms.ads.e_2) {
            // Resetting the load time to 0 keeps isAppOpenAdAvailable false even if it is read
            // before appOpenAd is checked.
            appOpenAd = null
            appOpenLoadTime = 0L
            adLoaded(false)
        }

        override fun b(appOpenAdAdLoaded: Any) {
            appOpenAd = (appOpenAdAdLoaded as j3.a_2)
            appOpenLoadTime = Date().time
            adLoaded(true)
        }
    }

    class AppOpenShowCallback(val activity: Activity, val callback: (success: Boolean) -> Unit) : h3.h_2() {
        override fun a() {
            appOpenAd = null
            isShowingFullScreenAd = false
            loadAppOpenAd(activity, DiscardBooleanResultAlt)
            callback(true)
        }

        override fun b(p0: com.google.android.gms.ads.a_2) {
            callback(false)
        }

        override fun d() {
            isShowingFullScreenAd = true
        }
    }

    /**
     * Passed as the result callback from showAppOpenAdOnResume, so only a false result triggers
     * the StartApp fallback.
     */
    class ShowOpenAdOnFailure(val activity: Activity) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (!success) showStartAppAd(activity)
        }
    }

    fun showStartAppAd(context: Context) {
        StartAppAd.showAd(context)
        // The flag is cleared right after the call returns, without waiting for the StartApp ad to
        // close.
        isShowingFullScreenAd = false
    }
}
