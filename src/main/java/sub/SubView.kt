/*
 * What the subscription screen offers: the offer's flag and texts, hiding it, the activity a
 * purchase starts from, and navigation.
 */
package sub

import android.app.Activity
import androidx.navigation.NavController

interface SubView {
    val showSubscribe: Boolean
    fun setButtonText(text: String)
    fun setDisclaimerText(text: String)
    fun hideSubscribe()
    fun provideActivity(): Activity
    fun getNavController(): NavController
}
