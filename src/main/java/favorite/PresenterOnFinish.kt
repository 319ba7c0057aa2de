package favorite

import model.Addon

/** Shows the saved favourites loaded from the database. */
class PresenterOnFinish(private val presenter: FavoritePresenter) : (List<Addon>) -> Unit {
    override fun invoke(addons: List<Addon>) {
        // Passes the favourites loaded from the database to the view.
        presenter.getView().showAddons(addons)
    }
}
