package databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of `fragment_home`; HomeFragment looks them up and builds this itself. */
class FragmentHomeBinding(
    val root: ConstraintLayout,
    val linearLayoutMenu: LinearLayout,
    val progressBarAddons: ProgressBar,
    val recyclerViewAddons: RecyclerView,
    val textViewHomeFavorite: TextView
)
