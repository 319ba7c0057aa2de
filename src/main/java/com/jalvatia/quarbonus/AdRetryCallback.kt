package com.jalvatia.quarbonus

import app.billing.AdManager

/**
 * Last step of the fallback chain: on false, shows a StartApp ad.
 */
class AdRetryCallback(private val appOpenManager: AppOpenManager) : (Boolean) -> Unit {
    override fun invoke(states: Boolean) {
        if (!states) {
            AdManager.showStartAppAd(appOpenManager.currentActivity!!)
        }
    }
}
