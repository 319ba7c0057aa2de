package home

import app.billing.PurchaseStore
import app.nerita.adopt.me.pets.R
import model.Addon

/** A tapped addon becomes the last purchase, which the addon screen shows. */
class HomeAdapterCallback(private val presenter: HomePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        PurchaseStore.lastPurchase = addon
        presenter.getView().getNavController().navigate(R.id.action_home_to_addon)
    }
}
