/*
 * Handles the result of the interstitial fallback: on failure it shows a StartApp ad on the
 * manager's current activity, ending the chain.
 */
package com.jalvatia.quarbonus

import app.billing.AdManager

class AdRetryCallback(private val appOpenManager: AppOpenManager) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            AdManager.showStartAppAd(appOpenManager.currentActivity!!)
        }
    }
}
