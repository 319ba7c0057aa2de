/*
 * Gives callbacks the favourites view and database manager through getters.
 */
package favorite

import app.addon.AddonDbManager

class FavoritePresenter(private val view: FavoriteView, private val addonDbManager: AddonDbManager) {
    fun getView() = view

    fun getAddonDbManager() = addonDbManager
}
