/*
 * Any click returns to the previous screen by popping the back stack.
 */
package presentation

import android.view.View

class AddonBackClickListener(private val view: AddonView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.provideNavController().popBackStack()
    }
}
