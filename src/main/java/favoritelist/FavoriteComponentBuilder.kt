/*
 * Keeps a favourites fragment and inflater set through chained setters, and makes a
 * FavoritePresenterBuilder from a module, a fragment and the AddonDbManager given at construction.
 */
package favoritelist

import android.view.LayoutInflater
import app.addon.AddonDbManager
import com.jalvatia.quarbonus.ui.favorite.FavoriteFragment
import favorite.FavoriteModule
import favorite.FavoritePresenterBuilder

/** Holds the favourites fragment and its inflater for the presenter builder. */
class FavoriteComponentBuilder(private val addonDbManager: AddonDbManager) {
    /**
     * Reading this before setFragment throws UninitializedPropertyAccessException; the same holds
     * for inflater before setInflater.
     */
    lateinit var fragment: FavoriteFragment
    lateinit var inflater: LayoutInflater

    /**
     * Returns this so the two setters can chain.
     */
    fun setFragment(fragment: FavoriteFragment): FavoriteComponentBuilder {
        this.fragment = fragment
        return this
    }

    fun setInflater(inflater: LayoutInflater): FavoriteComponentBuilder {
        this.inflater = inflater
        return this
    }

    fun favoritePresenterBuilderImpl(module: FavoriteModule, fragment: FavoriteFragment, inflater: LayoutInflater) =
        FavoritePresenterBuilder(module, fragment, addonDbManager)
}
