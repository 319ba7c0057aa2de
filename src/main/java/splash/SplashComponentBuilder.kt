package splash

import android.view.LayoutInflater
import app.content.ContentOwner
import databinding.FragmentSplashBinding

/** Builds the splash screen's binding and presenter for one view of the fragment. */
class SplashComponentBuilder(private val contentOwner: ContentOwner) {
    private lateinit var view: SplashView
    private lateinit var layoutInflater: LayoutInflater

    fun fragment(fragment: SplashView) {
        view = fragment
    }

    fun inflater(inflater: LayoutInflater) {
        layoutInflater = inflater
    }

    /**
     * fragment and inflater must be called first; an unset lateinit throws here.
     */
    fun build() = SplashComponent(FragmentSplashBinding.inflate(layoutInflater), view, contentOwner)
}
