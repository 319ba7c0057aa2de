package home

/** A failed load of the saved favourites is told in the snackbar. */
class HomePresenterOnError(private val presenter: HomePresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The snackbar text is the exception's toString: class name and message.
        presenter.getView().showSnackbar(error.toString())
    }
}
