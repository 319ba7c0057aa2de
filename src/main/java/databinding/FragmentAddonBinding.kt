/*
 * Inflates fragment_addon once and hands out its eighteen child views as typed, non-null fields,
 * so callers reach each view through this object instead of looking it up by id.
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.nerita.adopt.me.pets.R
import com.google.android.material.card.MaterialCardView

/** The views of `fragment_addon`, in the shape view binding gives them. */
class FragmentAddonBinding(
    val root: LinearLayout,
    val textViewAddonBack: TextView,
    val textViewAddonFavorite: TextView,
    val imageViewAddonPicture: ImageView,
    val textViewAddonTitle: TextView,
    val textViewAddonAuthor: TextView,
    val buttonAddon: Button,
    val progressBarAddon: ProgressBar,
    val textViewDescription: TextView,
    val cardViewAddonStats: MaterialCardView,
    val textViewOnline: TextView,
    val textViewUpdated: TextView,
    val textViewVisits: TextView,
    val textViewFavorites: TextView,
    val textViewAchievementsTitle: TextView,
    val recyclerViewAchievements: RecyclerView,
    val textViewStoreTitle: TextView,
    val recyclerViewStore: RecyclerView,
    val frameLayoutBanner: FrameLayout
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAddonBinding {
            // Inflated with no parent, so the root comes back detached and its XML layout_width
            // and layout_height are not applied; the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_addon, null, false) as LinearLayout
            // Each requireViewById throws IllegalArgumentException when its id is absent from the
            // inflated tree, so a layout that loses one of these views fails here; arguments
            // follow the constructor's order, so a new view must be added to both at the same
            // position.
            return FragmentAddonBinding(
                root,
                ViewCompat.requireViewById(root, R.id.textViewAddonBack),
                ViewCompat.requireViewById(root, R.id.textViewAddonFavorite),
                ViewCompat.requireViewById(root, R.id.imageViewAddonPicture),
                ViewCompat.requireViewById(root, R.id.textViewAddonTitle),
                ViewCompat.requireViewById(root, R.id.textViewAddonAuthor),
                ViewCompat.requireViewById(root, R.id.buttonAddon),
                ViewCompat.requireViewById(root, R.id.progressBarAddon),
                ViewCompat.requireViewById(root, R.id.textViewDescription),
                ViewCompat.requireViewById(root, R.id.cardViewAddonStats),
                ViewCompat.requireViewById(root, R.id.textViewOnline),
                ViewCompat.requireViewById(root, R.id.textViewUpdated),
                ViewCompat.requireViewById(root, R.id.textViewVisits),
                ViewCompat.requireViewById(root, R.id.textViewFavorites),
                ViewCompat.requireViewById(root, R.id.textViewAchievementsTitle),
                ViewCompat.requireViewById(root, R.id.recyclerViewAchievements),
                ViewCompat.requireViewById(root, R.id.textViewStoreTitle),
                ViewCompat.requireViewById(root, R.id.recyclerViewStore),
                ViewCompat.requireViewById(root, R.id.frameLayoutBanner)
            )
        }
    }
}
