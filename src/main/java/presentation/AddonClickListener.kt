package presentation

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import app.billing.BillingManager
import app.billing.AddonStore
import billing.PurchaseState
import billing.SubInfoProvider
import com.jalvatia.quarbonus.ui.addon.AddonFragment

/**
 * The addon screen's clicks on AddonStore.selectedAddon. Type 1, the favourite text: adds the
 * addon to the saved favourites or removes it, then shows the new state. Type 0, the main button:
 * while the addon is premium and the subscription is not purchased, it starts the purchase as the
 * subscription screen does; otherwise the first click shows loading and the progress while the
 * addon is got ready, then Play, and a click on Play opens the addon's url.
 */
class AddonClickListener(private val fragment: AddonFragment, private val type: Int) : View.OnClickListener {
    /**
     * The main looper, so the posted view calls run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept in this listener, so a new listener starts again from loading.
     */
    private var ready = false

    override fun onClick(v: View) {
        val addon = AddonStore.selectedAddon ?: return
        val dbManager = fragment.presenter.dbManager
        if (type == 1) {
            dbManager.exists(addon) { exists ->
                if (exists) dbManager.deleteAddonFromDb(addon) { fragment.showNotFavoriteState() }
                else dbManager.addAddonToDb(addon) { fragment.showFavoriteState() }
            }
        } else if (addon.isFree && PurchaseState.purchased != true) {
            // isFree marks the premium addon; with no billing client no purchase starts.
            BillingManager.billingClient?.launchPurchase(fragment.provideActivity(), SubInfoProvider.skuDetails)
        } else if (ready) {
            fragment.provideActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(addon.key)))
        } else {
            fragment.showLoading()
            // Steps 150 ms apart show 10 to 100 percent, from 150 to 1500 ms. Play follows at 1650
            // ms.
            for (step in 1..10) {
                // Each lambda captures its own step, so every post shows its own value.
                handler.postDelayed({ fragment.showProgress(step * 10) }, step * 150L)
            }
            handler.postDelayed({
                ready = true
                fragment.showPlayButton()
            }, 1650L)
        }
    }
}
