package listener

import android.view.View
import app.nerita.adopt.me.pets.R
import favorite.FavoriteView

/** The home text of the favourites: goes home. */
class FavoriteFragmentClickListener(private val view: FavoriteView) : View.OnClickListener {
    override fun onClick(v: View) {
        // The action starts from favourites, so favourites must be the current destination.
        view.getNavController().navigate(R.id.action_favorite_to_home)
    }
}
