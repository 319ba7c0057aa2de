package com.jalvatia.quarbonus.ui.rateus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the app's page in the store app, or on the store's web site when no store app is there. */
fun Activity.openMarketIntent() {
    // The market scheme needs a store app; without one, the store's web page opens instead.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
