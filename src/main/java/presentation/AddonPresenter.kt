/*
 * Holds the addon view and database manager that AddonPresenterCallback and AddonClickListener
 * use.
 */
package presentation

import app.addon.AddonDbManager

class AddonPresenter(val view: AddonView, val dbManager: AddonDbManager)
