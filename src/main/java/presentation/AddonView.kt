/*
 * Screen side of the addon page: host and navigation, the main button's loading, progress and Play
 * states, favourite state and details.
 */
package presentation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import model.AddonDetails

interface AddonView {
    fun provideActivity(): Activity
    fun provideNavController(): NavController
    fun provideContext(): Context
    fun applyAccentColor()
    fun setButtonText(text: String)
    fun showLoading()
    /**
     * AddonClickListener passes 10 up to 100 in steps of 10.
     */
    fun showProgress(progress: Int)
    fun showPlayButton()
    fun showFavoriteState()
    fun showNotFavoriteState()
    fun showAddonDetails(addon: AddonDetails)
}
