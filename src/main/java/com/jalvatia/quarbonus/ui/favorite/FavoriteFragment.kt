/*
 * Lists the user's favorite addons, built through a component builder taken from the App's app
 * component. onCreate fetches the builder. onCreateView configures it with this fragment and the
 * inflater, inflates and checks the layout, builds the binding, and creates the presenters and an
 * empty adapter. onViewCreated starts the database load with a PresenterOnFinish wrapper of the
 * presenter as its callback. The FavoriteView overrides expose the host activity and nav
 * controller, fill the list and remove entries from it.
 */
package com.jalvatia.quarbonus.ui.favorite

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.nerita.adopt.me.pets.R
import helpers.NumberFormatter
import com.jalvatia.quarbonus.App
import databinding.FragmentFavoritesBinding
import favorite.FavoriteAdapterCallback
import favorite.FavoriteModule
import favorite.FavoritePresenter
import favorite.FavoriteView
import favorite.PresenterOnFinish
import favorite.FavoriteOpenCallback
import favoritelist.FavoriteAdapter
import favoritelist.FavoriteComponentBuilder
import listener.FavoriteFragmentClickListener
import model.Addon

class FavoriteFragment : Fragment(), FavoriteView {

  companion object {
    /**
     * Used both as the NumberFormatter argument and as the start index of the range notified in
     * showAddons.
     */
    const val DEFAULT_VALUE = 0
  }

  lateinit var favoriteComponentBuilder: FavoriteComponentBuilder

  lateinit var presenter: FavoritePresenter
  lateinit var binding: FragmentFavoritesBinding


  //addons
  lateinit var adapter: FavoriteAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    favoriteComponentBuilder =
        (requireActivity().application as App).appComponent.favoriteComponentBuilderImpl()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // The chain runs setFragment and setInflater before the builder's fragment and inflater are
    // read as arguments, so favoritePresenterBuilderImpl receives the values just set.
    val favoritePresenterBuilder = favoriteComponentBuilder
        .setFragment(this)
        .setInflater(inflater)
        .favoritePresenterBuilderImpl(
            FavoriteModule(),
            favoriteComponentBuilder.fragment,
            favoriteComponentBuilder.inflater
        )
    val view = favoriteComponentBuilder
        .inflater
        .inflate(R.layout.fragment_favorites, null, false)
    // Each required view is looked up by ID, and a missing one throws NullPointerException naming
    // the resource, so a layout mismatch fails here instead of at first use.
    val linearLayoutMenuFavorites: LinearLayout? =
        view.findViewById(R.id.linearLayoutMenuFavorites)
    if (linearLayoutMenuFavorites == null) {
      val missingId: String = view.resources.getResourceName(R.id.linearLayoutMenuFavorites)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val progressBarAddons: ProgressBar? = view.findViewById(R.id.progressBarAddons)
    if (progressBarAddons == null) {
      val missingId: String = view.resources.getResourceName(R.id.progressBarAddons)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val recyclerViewAddonsFavorites: RecyclerView? =
        view.findViewById(R.id.recyclerViewAddonsFavorites)
    if (recyclerViewAddonsFavorites == null) {
      val missingId: String = view.resources.getResourceName(R.id.recyclerViewAddonsFavorites)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val textViewFavoriteHome: TextView? = view.findViewById(R.id.textViewFavoriteHome)
    if (textViewFavoriteHome == null) {
      val missingId: String = view.resources.getResourceName(R.id.textViewFavoriteHome)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
    binding = FragmentFavoritesBinding(
        view as ConstraintLayout,
        linearLayoutMenuFavorites,
        progressBarAddons,
        recyclerViewAddonsFavorites,
        textViewFavoriteHome
    )
    // presenter() is called twice: one result is kept as the fragment's presenter, and the other
    // is shared only by the open and adapter callbacks.
    presenter = favoritePresenterBuilder.presenter()
    val adapterPresenter = favoritePresenterBuilder.presenter()
    adapter = FavoriteAdapter(
        NumberFormatter(DEFAULT_VALUE),
        ArrayList(),
        FavoriteOpenCallback(adapterPresenter),
        FavoriteAdapterCallback(adapterPresenter)
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.textViewFavoriteHome.setOnClickListener(FavoriteFragmentClickListener(this))
    presenter.getAddonDbManager().loadAddons(PresenterOnFinish(presenter))
  }

  //addons
  override fun showAddons(addons: List<Addon>) {
    // addAll appends the addons, and the notification covers addons.size positions from
    // DEFAULT_VALUE; with an empty list and 3 addons, positions 0 to 2 are announced.
    adapter.items.apply {
      addAll(addons)
      adapter.notifyItemRangeInserted(DEFAULT_VALUE, addons.size)
      // The RecyclerView gets its adapter only here, so it is empty until the first result
      // arrives; INVISIBLE keeps the progress bar's layout space.
      binding.recyclerViewAddonsFavorites.adapter = adapter
      binding.progressBarAddons.visibility = View.INVISIBLE
      binding.linearLayoutMenuFavorites.visibility = View.VISIBLE
      binding.recyclerViewAddonsFavorites.visibility = View.VISIBLE
    }
  }

  /**
   * requireActivity throws IllegalStateException if the fragment is not attached.
   */
  override fun getHostActivity(): Activity {
    return requireActivity()
  }

  override fun getNavController(): NavController {
    // Throws IllegalStateException when this fragment is not inside a NavHostFragment.
    return NavHostFragment.findNavController(this)
  }

  override fun removeAddon(addon: Addon) {
    // indexOf finds the first equal item, and the addon must be present, because a result of -1
    // makes removeAt throw.
    val position = adapter.items.indexOf(addon)
    adapter.items.removeAt(position)
    adapter.notifyItemRemoved(position)
  }
}
