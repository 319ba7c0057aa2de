/*
 * Shows addons in a three-column grid, filled either from the database or from AddonStore's free
 * and premium lists. onCreate takes a component builder from the App's app component. onCreateView
 * configures it, inflates and checks the layout, builds the binding and creates the presenter and
 * adapter. onViewCreated attaches the grid and adapter, wires the favorite and rate buttons, and
 * starts filling the list. The HomeView overrides append items or insert them at the adapter's
 * shared position cursor, reveal the content, show snackbars and expose the activity and nav
 * controller.
 */
package com.jalvatia.quarbonus.ui.home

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nerita.adopt.me.pets.R
import app.billing.AddonStore
import com.jalvatia.quarbonus.App
import com.jalvatia.quarbonus.ui.rateus.RatingDialog
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentHomeBinding
import home.HomeAdapterCallback
import home.HomeComponentBuilder
import home.HomeFragmentClickListener
import home.HomeFragmentSpanLookup
import home.HomeModule
import home.HomePresenter
import home.HomePresenterOnError
import home.HomePresenterOnFinish
import home.HomeView
import homelist.HomeAdapter
import model.Addon

class HomeFragment : Fragment(), HomeView {

  /**
   * Set in onCreate and read in onCreateView, so that order is required.
   */
  lateinit var homeComponentBuilder: HomeComponentBuilder

  lateinit var presenter: HomePresenter
  lateinit var binding: FragmentHomeBinding


  //addons
  lateinit var adapter: HomeAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    homeComponentBuilder =
        (requireActivity().application as App).appComponent.homeComponentBuilderImpl()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // setFragment and setInflater run before the builder's fragment and inflater are read back as
    // arguments, so homePresenterBuilderImpl gets this fragment and this inflater.
    val homePresenterBuilder = homeComponentBuilder
        .setFragment(this)
        .setInflater(inflater)
        .homePresenterBuilderImpl(
            HomeModule(),
            homeComponentBuilder.fragment,
            homeComponentBuilder.inflater
        )
    val view: View = homeComponentBuilder
        .inflater
        .inflate(R.layout.fragment_home, null, false)
    // A missing required view throws NullPointerException with its resource name, failing at
    // creation rather than at first use.
    val linearLayoutMenu: LinearLayout? = view.findViewById(R.id.linearLayoutMenu)
    if (linearLayoutMenu == null) {
      val missingId: String = view.resources.getResourceName(R.id.linearLayoutMenu)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val progressBarAddons: ProgressBar? = view.findViewById(R.id.progressBarAddons)
    if (progressBarAddons == null) {
      val missingId: String = view.resources.getResourceName(R.id.progressBarAddons)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val recyclerViewAddons: RecyclerView? = view.findViewById(R.id.recyclerViewAddons)
    if (recyclerViewAddons == null) {
      val missingId: String = view.resources.getResourceName(R.id.recyclerViewAddons)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val textViewHomeFavorite: TextView? = view.findViewById(R.id.textViewHomeFavorite)
    if (textViewHomeFavorite == null) {
      val missingId: String = view.resources.getResourceName(R.id.textViewHomeFavorite)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    binding = FragmentHomeBinding(
        view as ConstraintLayout,
        linearLayoutMenu,
        progressBarAddons,
        recyclerViewAddons,
        textViewHomeFavorite
    )
    // presenter() is called twice; one result stays as the fragment's presenter and the other goes
    // only to the adapter callback.
    presenter = homePresenterBuilder.presenter()
    val adapterPresenter = homePresenterBuilder.presenter()
    adapter = HomeAdapter(
        homePresenterBuilder.context(),
        ArrayList(),
        HomeAdapterCallback(adapterPresenter)
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val spanCount = 3 // 3 columns
    val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
    // HomeFragmentSpanLookup decides how many of the three spans each item takes.
    gridLayoutManager.spanSizeLookup = HomeFragmentSpanLookup(this)

    binding.recyclerViewAddons.apply {
      layoutManager = gridLayoutManager
      setAdapter(this@HomeFragment.adapter)
    }
    binding.textViewHomeFavorite.setOnClickListener(HomeFragmentClickListener(this))
    // textViewHomeRate is looked up directly rather than through the binding, and each click opens
    // a new RatingDialog with no tag.
    view.findViewById<View>(R.id.textViewHomeRate).setOnClickListener { RatingDialog().show(childFragmentManager, null) }

    presenter.apply {
      // With no free addons, addons come from the database and the callbacks end loading.
      // Otherwise the list is built from AddonStore without a database load.
      if (AddonStore.freeAddons
              .isEmpty()
      )
        // Both the finish and the error callbacks wrap the fragment's presenter.
        getAddonDbManager().loadAddons(
            HomePresenterOnFinish(presenter),
            HomePresenterOnError(presenter)
        )
      else {
        // Free addons go in at the adapter's insertion cursor, keeping their order. Premium
        // addons are then appended after everything already in the list.
        AddonStore.freeAddons
            .forEach {
              presenter.getView()
                  .insertAddon(it)
            }
        // showContent runs after the free addons and again after the premium ones, and the second
        // call sets the same visibilities.
        presenter.getView()
            .showContent()
        AddonStore.premiumAddons
            .forEach {
              presenter.getView()
                  .addAddon(it)
            }
        presenter.getView()
            .showContent()
      }
    }
  }

  //addons
  override fun showSnackbar(text: String) {
    // Snackbar.make searches up from the binding root for a parent to show in, for LENGTH_SHORT.
    Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT)
        .show()
  }

  override fun addAddon(addon: Addon) {
    // The notified position relies on itemCount already counting the new item: 4 items become 5,
    // so position 4 is notified.
    adapter.items.add(addon)
    adapter.notifyItemInserted(adapter.itemCount - 1)
  }

  override fun insertAddon(addon: Addon) {
    // The notify must use the cursor before it is advanced. With the cursor at 0, free addons A
    // and B land at 0 and 1, which leaves the cursor at 2, while appended premium addons follow
    // after them.
    adapter.items.add(adapter.position, addon)
    adapter.notifyItemInserted(adapter.position)
    adapter.position++
  }

  override fun getHostActivity(): Activity {
    return requireActivity()
  }

  override fun getNavController(): NavController {
    return NavHostFragment.findNavController(this)
  }

  /**
   * INVISIBLE hides the progress bar but keeps its layout space, while the menu and the grid
   * become visible.
   */
  override fun showContent() {
    binding.progressBarAddons.visibility = View.INVISIBLE
    binding.linearLayoutMenu.visibility = View.VISIBLE
    binding.recyclerViewAddons.visibility = View.VISIBLE
  }
}
