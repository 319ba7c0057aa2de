package sub

import app.billing.BillingManager
import app.nerita.adopt.me.pets.R
import billing.SubInfoProvider

class SubPresenter(private val view: SubView) {
    /** Starts the purchase of the subscription; its result reaches PurchaseUpdateListener. */
    fun onSubClicked() {
        // With no billing client nothing happens.
        BillingManager.billingClient?.launchPurchase(view.provideActivity(), SubInfoProvider.skuDetails)
    }

    /** Hides the offer for the rest of the process. */
    fun onNoThanksClicked(gotoHome: Boolean) {
        view.hideSubscribe()
        // With gotoHome false the screen stays, with only the offer hidden.
        if (gotoHome) view.getNavController().navigate(R.id.action_sub_to_home)
    }
}
