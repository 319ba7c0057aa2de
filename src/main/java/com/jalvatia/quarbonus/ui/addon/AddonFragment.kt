/*
 * Shows one addon's details screen and serves as the AddonView for an AddonPresenter. onCreate
 * takes the component builder from the App's appComponent. Each onCreateView builds a fresh
 * presenter with this fragment and the inflater, then inflates the binding. onViewCreated relies
 * on both of those being set: it wires the click listeners, adds a banner when ads are allowed and
 * fills the screen from AddonStore.selectedAddon. The presenter then drives the screen through the
 * view methods below.
 */
package com.jalvatia.quarbonus.ui.addon

import achievements.AchievementsAdapter
import app.adsdk.BannerAdView
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.nerita.adopt.me.pets.R
import com.jalvatia.quarbonus.App
import com.squareup.picasso.Picasso
import databinding.FragmentAddonBinding
import di.AppComponent
import app.billing.AdManager
import app.billing.BannerLayoutListener
import app.flags.BooleanHolder
import helpers.NumberFormatter
import app.billing.AddonStore
import model.AddonDetails
import presentation.AddonBackClickListener
import presentation.AddonClickListener
import presentation.AddonComponentBuilder
import presentation.AddonPresenter
import presentation.AddonPresenterCallback
import presentation.AddonView
import store.StoreAdapter

class AddonFragment : Fragment(), AddonView {

    lateinit var addonComponentBuilder: AddonComponentBuilder

    lateinit var numberFormatter: NumberFormatter
    lateinit var presenter: AddonPresenter
    lateinit var binding: FragmentAddonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application must be App, otherwise this cast throws.
        addonComponentBuilder =
            (requireActivity().application as App).appComponent.AddonComponentBuilderImpl()

        numberFormatter = NumberFormatter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast to the implementation exposes addonView and layoutInflater, which must both be
        // set before build() for the presenter to receive them.
        presenter = (addonComponentBuilder as AppComponent.AddonComponentBuilderImpl).run {
            addonView = this@AddonFragment
            layoutInflater = inflater

            build()
        }.addonPresenter

        return FragmentAddonBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two AddonClickListeners differ only in the integer passed: 1 for the favorite text,
        // 0 for the main button.
        binding.textViewAddonFavorite.setOnClickListener(
            AddonClickListener(
                this,
                1
            )
        )
        binding.buttonAddon.setOnClickListener(
            AddonClickListener(
                this,
                0
            )
        )
        binding.textViewAddonBack.setOnClickListener(AddonBackClickListener(this))

        val frameLayoutBanner = binding.frameLayoutBanner
        val activity = requireActivity()

        // The banner is only added when ads are allowed
        if (AdManager.adsConsent == true) {
            // The holder is handed to the layout listener together with the banner and its frame,
            // which it receives on each global layout pass.
            val layoutState = BooleanHolder()
            val bannerView = BannerAdView(activity)

            frameLayoutBanner.addView(bannerView)
            frameLayoutBanner.viewTreeObserver.addOnGlobalLayoutListener(
                BannerLayoutListener(layoutState, bannerView, activity, frameLayoutBanner)
            )
        }

        // With no selected addon, no details are shown and the favorite state is never queried.
        AddonStore.selectedAddon?.let {
            // Free addons get the orange accent and the free-with-premium label before the details
            // are filled in.
            if (it.isFree) {
                // presenter.view is this fragment, so these calls act on the binding inflated
                // above.
                presenter.view.applyAccentColor()
                presenter.view.setButtonText(
                    presenter.view.provideContext().getString(R.string.free_with_premium)
                )
            }

            presenter.view.showAddonDetails(it)
            // The favorite check does not return its answer here; it goes to an
            // AddonPresenterCallback that wraps the presenter.
            presenter.dbManager.exists(it, AddonPresenterCallback(presenter))
        }
    }

    override fun provideActivity(): Activity = requireActivity()

    override fun provideNavController(): NavController = findNavController()

    override fun provideContext(): Context = requireContext()

    /**
     * The back text, the favorite text and the button tint all take the same orange.
     */
    override fun applyAccentColor() = binding.run {
        textViewAddonBack.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.orange)
        )
        textViewAddonFavorite.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.orange)
        )
        buttonAddon.background.setTint(
            ContextCompat.getColor(requireContext(), R.color.orange)
        )
    }

    override fun setButtonText(text: String) {
        binding.buttonAddon.text = text
    }

    /**
     * INVISIBLE keeps the button's layout space, so the progress bar can take its place without
     * shifting the views around it.
     */
    override fun showLoading() = binding.run {
        buttonAddon.visibility = View.INVISIBLE
        progressBarAddon.visibility = View.VISIBLE
    }

    /**
     * runCatching drops any exception thrown while setting the progress, so a failed update is
     * silently lost.
     */
    override fun showProgress(progress: Int) {
        runCatching {
            binding.progressBarAddon.progress = progress
        }
    }

    /**
     * getString needs an attached fragment; inside runCatching, a call made after detaching does
     * nothing instead of throwing.
     */
    override fun showPlayButton() {
        runCatching {
            binding.run {
                progressBarAddon.visibility = View.INVISIBLE
                buttonAddon.visibility = View.VISIBLE
                buttonAddon.text = getString(R.string.play)
            }
        }
    }

    override fun showFavoriteState() {
        binding.textViewAddonFavorite.text = getString(R.string.is_favorite)
    }

    override fun showNotFavoriteState() {
        binding.textViewAddonFavorite.text = getString(R.string.to_favorite)
    }

    /**
     * Fills the title, author, description and picture for every status; the stats, achievements
     * and store sections depend on addon.status.
     */
    override fun showAddonDetails(addon: AddonDetails) = binding.run {
        textViewAddonTitle.text = addon.title
        textViewAddonAuthor.text = addon.author
        textViewDescription.text = addon.description

        // Only the first picture is shown; with an empty list, the grey colour is loaded in its
        // place.
        if (addon.pictures.isNotEmpty()) {
            Picasso.get()
                .load(addon.pictures[0])
                .placeholder(R.color.grey_100)
                .into(imageViewAddonPicture)
        } else {
            Picasso.get()
                .load(R.color.grey_100)
                .into(imageViewAddonPicture)
        }

        // WITHOUT_UPDATE fills the stats and lists, ONLY_UPDATE hides them, and any other status
        // leaves those views as the layout defines them.
        when (addon.status) {
            AddonDetails.Status.WITHOUT_UPDATE -> {
                textViewOnline.text = addon.online
                textViewUpdated.text = addon.updated
                // Only visits go through numberFormatter; online, updated and favorites are shown
                // as given.
                textViewVisits.text = numberFormatter.format(addon.visits)
                textViewFavorites.text = addon.favorites

                // An empty list hides both the list and its title, and the same rule applies to
                // the store below.
                if (addon.achievements.isNotEmpty()) {
                    recyclerViewAchievements.adapter = AchievementsAdapter(addon.achievements)
                } else {
                    recyclerViewAchievements.visibility = View.GONE
                    textViewAchievementsTitle.visibility = View.GONE
                }

                if (addon.storeItems.isNotEmpty()) {
                    recyclerViewStore.adapter = StoreAdapter(addon.storeItems)
                } else {
                    recyclerViewStore.visibility = View.GONE
                    textViewStoreTitle.visibility = View.GONE
                }
            }
            AddonDetails.Status.ONLY_UPDATE -> {
                cardViewAddonStats.visibility = View.GONE

                textViewAchievementsTitle.visibility = View.GONE
                recyclerViewAchievements.visibility = View.GONE

                textViewStoreTitle.visibility = View.GONE
                recyclerViewStore.visibility = View.GONE
            }
            else -> Unit
        }
    }

}
