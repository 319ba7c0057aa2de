/*
 * Inflates fragment_sub and exposes its subscribe button, disclaimer and no-thanks texts as typed
 * fields.
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.nerita.adopt.me.pets.R

/** The views of `fragment_sub`, in the shape view binding gives them. */
class FragmentSubBinding(
    val root: LinearLayout,
    val buttonSubscribe: Button,
    val textViewDisclaimer: TextView,
    val textViewNoThanks: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSubBinding {
            // Inflated without a parent, so the root is detached and its XML layout params are
            // dropped; the cast expects a LinearLayout root.
            val root = inflater.inflate(R.layout.fragment_sub, null, false) as LinearLayout
            // A missing id throws here, at inflation.
            return FragmentSubBinding(
                root,
                ViewCompat.requireViewById(root, R.id.buttonSubscribe),
                ViewCompat.requireViewById(root, R.id.textViewDisclaimer),
                ViewCompat.requireViewById(root, R.id.textViewNoThanks)
            )
        }
    }
}
