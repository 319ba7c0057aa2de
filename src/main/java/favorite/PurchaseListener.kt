package favorite

import app.billing.PurchaseStore
import app.nerita.adopt.me.pets.R
import model.Addon

/** An opened favourite becomes the last purchase, which the addon screen shows. */
class PurchaseListener(private val presenter: FavoritePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        PurchaseStore.lastPurchase = addon
        presenter.getView().getNavController().navigate(R.id.action_favorite_to_addon)
    }
}
