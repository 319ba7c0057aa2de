package sub

import android.view.LayoutInflater
import databinding.FragmentSubBinding

/** Builds the subscription screen's binding and presenter for one view of the fragment. */
class SubComponentBuilder {
    private lateinit var view: SubView
    private lateinit var layoutInflater: LayoutInflater

    fun fragment(fragment: SubView) {
        view = fragment
    }

    fun inflater(inflater: LayoutInflater) {
        layoutInflater = inflater
    }

    /**
     * fragment and inflater must be called first; an unset lateinit throws on build.
     */
    fun build() = SubComponent(FragmentSubBinding.inflate(layoutInflater), view)
}
