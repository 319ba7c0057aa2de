package databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of `fragment_favorites`; FavoriteFragment looks them up and builds this itself. */
class FragmentFavoritesBinding(
    val root: ConstraintLayout,
    val linearLayoutMenuFavorites: LinearLayout,
    val progressBarAddons: ProgressBar,
    val recyclerViewAddonsFavorites: RecyclerView,
    val textViewFavoriteHome: TextView
)
