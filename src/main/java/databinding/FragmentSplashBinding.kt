/*
 * Inflates fragment_splash and exposes its progress bar as a typed field.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import app.nerita.adopt.me.pets.R

/** The views of `fragment_splash`, in the shape view binding gives them. */
class FragmentSplashBinding(
    val root: FrameLayout,
    val progressBarSplash: ProgressBar
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSplashBinding {
            // No parent: the root stays detached and its XML layout params are ignored; a root
            // that is not a FrameLayout fails the cast.
            val root = inflater.inflate(R.layout.fragment_splash, null, false) as FrameLayout
            return FragmentSplashBinding(root, ViewCompat.requireViewById(root, R.id.progressBarSplash))
        }
    }
}
