/*
 * Keeps the inflated subscription binding and makes a presenter for the view.
 */
package sub

import databinding.FragmentSubBinding

class SubComponent(val binding: FragmentSubBinding, private val view: SubView) {
    fun subPresenter() = SubPresenter(view)
}
