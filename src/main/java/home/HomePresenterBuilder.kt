package home

import android.content.Context
import app.addon.AddonDbManager
import com.jalvatia.quarbonus.ui.home.HomeFragment

/** Each presenter() call gives a new presenter of the same view. */
class HomePresenterBuilder(private val module: HomeModule, private val fragment: HomeFragment, private val addonDbManager: AddonDbManager) {
    fun presenter() = module.providePresenter(fragment, addonDbManager)

    /**
     * requireContext throws while the fragment is not attached, so call this only while it is
     * attached.
     */
    fun context(): Context = fragment.requireContext()
}
