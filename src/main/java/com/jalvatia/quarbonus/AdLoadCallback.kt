/*
 * Handles the result of an app-open ad: on failure it shows an interstitial on the current
 * activity instead, with AdRetryCallback as the next fallback.
 */
package com.jalvatia.quarbonus

import app.billing.AdManager

class AdLoadCallback(private val appOpenManager: AppOpenManager) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            AdManager.showInterstitialAd(appOpenManager.currentActivity!!, AdRetryCallback(appOpenManager))
        }
    }
}
