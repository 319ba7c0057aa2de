/*
 * Keeps the inflated splash binding and makes a new presenter for the view on each call.
 */
package splash

import app.content.ContentOwner
import databinding.FragmentSplashBinding

class SplashComponent(val binding: FragmentSplashBinding, private val view: SplashView, private val contentOwner: ContentOwner) {
    fun splashPresenter() = SplashPresenter(view, contentOwner)
}
