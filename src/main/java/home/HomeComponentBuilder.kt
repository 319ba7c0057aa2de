/*
 * Keeps a home fragment and inflater set through chained setters, and makes a HomePresenterBuilder
 * from a module, a fragment and the AddonDbManager given at construction.
 */
package home

import android.view.LayoutInflater
import app.addon.AddonDbManager
import com.jalvatia.quarbonus.ui.home.HomeFragment

/** Holds the home fragment and its inflater for the presenter builder. */
class HomeComponentBuilder(private val addonDbManager: AddonDbManager) {
    /**
     * Reading this before setFragment throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: HomeFragment
    lateinit var inflater: LayoutInflater

    fun setFragment(fragment: HomeFragment): HomeComponentBuilder {
        this.fragment = fragment
        return this
    }

    fun setInflater(inflater: LayoutInflater): HomeComponentBuilder {
        this.inflater = inflater
        return this
    }

    /**
     * Builds with the fragment passed here, not the field.
     */
    fun homePresenterBuilderImpl(module: HomeModule, fragment: HomeFragment, inflater: LayoutInflater) =
        HomePresenterBuilder(module, fragment, addonDbManager)
}
