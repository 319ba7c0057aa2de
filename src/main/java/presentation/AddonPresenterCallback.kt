package presentation

/** Shows whether the addon is among the saved favourites. */
class AddonPresenterCallback(private val presenter: AddonPresenter) : (Boolean) -> Unit {
    override fun invoke(exists: Boolean) {
        // Only switches the favourite state shown; the addon is not changed.
        if (exists) presenter.view.showFavoriteState() else presenter.view.showNotFavoriteState()
    }
}
