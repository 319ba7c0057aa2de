package favorite

import app.billing.AddonStore
import app.nerita.adopt.me.pets.R
import model.Addon

/** An opened favourite becomes the selected addon, which the addon screen shows. */
class FavoriteOpenCallback(private val presenter: FavoritePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        // This is set before navigating, because the addon screen shows the selection when it
        // opens.
        AddonStore.selectedAddon = addon
        presenter.getView().getNavController().navigate(R.id.action_favorite_to_addon)
    }
}
