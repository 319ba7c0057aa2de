/*
 * The favourites screen as its presenter and callbacks use it.
 */
package favorite

import android.app.Activity
import androidx.navigation.NavController
import model.Addon

interface FavoriteView {
    fun showAddons(addons: List<Addon>)
    fun getHostActivity(): Activity
    fun getNavController(): NavController
    fun removeAddon(addon: Addon)
}
