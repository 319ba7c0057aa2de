package home

import android.view.View
import app.nerita.adopt.me.pets.R

/** The favourites text: opens the favourites. */
class HomeFragmentClickListener(private val view: HomeView) : View.OnClickListener {
    override fun onClick(v: View) {
        // The action starts from home, so home must be the current destination.
        view.getNavController().navigate(R.id.action_home_to_favorite)
    }
}
