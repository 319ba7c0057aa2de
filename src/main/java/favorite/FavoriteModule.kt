/*
 * Builds a favourites presenter from its view and database manager.
 */
package favorite

import app.addon.AddonDbManager

class FavoriteModule {
    fun providePresenter(view: FavoriteView, addonDbManager: AddonDbManager) = FavoritePresenter(view, addonDbManager)
}
