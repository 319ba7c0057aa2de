/*
 * What the home callbacks need from the screen: snackbar, addon grid, host activity and
 * navigation.
 */
package home

import android.app.Activity
import androidx.navigation.NavController
import model.Addon

interface HomeView {
    fun showSnackbar(text: String)
    fun addAddon(addon: Addon)
    fun insertAddon(addon: Addon)
    fun getHostActivity(): Activity
    fun getNavController(): NavController
    fun showContent()
}
