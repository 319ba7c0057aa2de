package favorite

import app.addon.AddonDbManager
import com.jalvatia.quarbonus.ui.favorite.FavoriteFragment

/** Each presenter() call gives a new presenter of the same view. */
class FavoritePresenterBuilder(private val module: FavoriteModule, private val fragment: FavoriteFragment, private val addonDbManager: AddonDbManager) {
    /**
     * The fragment itself serves as the view that the presenter drives.
     */
    fun presenter() = module.providePresenter(fragment, addonDbManager)
}
