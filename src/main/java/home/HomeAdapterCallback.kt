package home

import app.billing.AddonStore
import app.nerita.adopt.me.pets.R
import model.Addon

/** A tapped addon becomes the selected addon, which the addon screen shows. */
class HomeAdapterCallback(private val presenter: HomePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        // Set before navigating, so the addon screen finds this addon when it opens.
        AddonStore.selectedAddon = addon
        presenter.getView().getNavController().navigate(R.id.action_home_to_addon)
    }
}
