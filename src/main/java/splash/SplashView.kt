/*
 * What SplashPresenter needs: progress up to 100 and navigation.
 */
package splash

import androidx.navigation.NavController

interface SplashView {
    fun setProgress(progress: Int)
    fun getNavController(): NavController
}
