package favorite

import model.Addon

/** Removes a favourite from the database, then from the list. */
class FavoriteAdapterCallback(private val presenter: FavoritePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        // The row leaves the list only after the database delete has finished.
        presenter.getAddonDbManager().deleteAddonFromDb(addon) { presenter.getView().removeAddon(addon) }
    }
}
