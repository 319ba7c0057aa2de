/*
 * Holds the home view and database manager that the home callbacks reach through its getters.
 */
package home

import app.addon.AddonDbManager

class HomePresenter(private val view: HomeView, private val addonDbManager: AddonDbManager) {
    fun getView() = view

    fun getAddonDbManager() = addonDbManager
}
