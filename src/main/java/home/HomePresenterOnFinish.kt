package home

import model.Addon

/** Shows the saved favourites loaded from the database. */
class HomePresenterOnFinish(private val presenter: HomePresenter) : (List<Addon>) -> Unit {
    override fun invoke(addons: List<Addon>) {
        addons.forEach { presenter.getView().addAddon(it) }
        // Content is shown after the last addon, and also for an empty list.
        presenter.getView().showContent()
    }
}
