/*
 * Makes a new HomePresenter for the given view and database manager on every call.
 */
package home

import app.addon.AddonDbManager

class HomeModule {
    fun providePresenter(view: HomeView, addonDbManager: AddonDbManager) = HomePresenter(view, addonDbManager)
}
