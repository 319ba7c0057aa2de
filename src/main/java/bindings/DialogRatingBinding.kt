/*
 * Inflates dialog_rating and hands out its rating bar and two buttons as typed fields.
 */
package bindings

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.core.view.ViewCompat
import app.nerita.adopt.me.pets.R

/** The views of `dialog_rating`, in the shape view binding gives them. */
class DialogRatingBinding(
    val root: LinearLayout,
    val ratingBar: RatingBar,
    val buttonRate: Button,
    val buttonBack: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogRatingBinding {
            // A null parent leaves the root unattached and ignores its XML layout params.
            val root = inflater.inflate(R.layout.dialog_rating, null, false) as LinearLayout
            // requireViewById throws on any missing id, so a layout mismatch fails at inflation.
            return DialogRatingBinding(
                root,
                ViewCompat.requireViewById(root, R.id.ratingBar),
                ViewCompat.requireViewById(root, R.id.buttonRate),
                ViewCompat.requireViewById(root, R.id.buttonBack)
            )
        }
    }
}
