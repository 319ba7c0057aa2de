/*
 * Subscription offer screen whose view binding and presenter are produced by an injected
 * subcomponent, with both buttons forwarding clicks to the presenter. When the view is created it
 * fills the disclaimer and button texts from SubInfoProvider's cached SKU details, formatting
 * periods against the current activity. A flag in the companion records whether the offer should
 * still be shown, and hideSubscribe clears it for every instance.
 */
package com.jalvatia.quarbonus.ui.sub

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.nerita.adopt.me.pets.R
import billing.SubInfoProvider
import com.jalvatia.quarbonus.App
import databinding.FragmentSubBinding
import sub.SubComponentBuilder
import sub.SubPresenter
import sub.SubView

class SubFragment : Fragment(),
    SubView {

    private lateinit var subComponentBuilder: SubComponentBuilder
    private lateinit var binding: FragmentSubBinding
    private lateinit var presenter: SubPresenter

    override val showSubscribe: Boolean
        get() = Companion.showSubscribe
    companion object {
        /**
         * The flag is held in the companion, so it outlives any single fragment and, once set
         * false, stays false for the rest of the process.
         */
        var showSubscribe = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subComponentBuilder =
            (requireActivity().application as App).appComponent
                .subSubComponent()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        subComponentBuilder.apply {
            fragment(this@SubFragment)
            inflater(inflater)
        }.build().apply {
            this@SubFragment.binding = binding
            presenter = subPresenter()
        }
        return binding.root
    }

    override fun setButtonText(text: String) {
        binding.buttonSubscribe.text = text
    }

    override fun setDisclaimerText(text: String) {
        binding.textViewDisclaimer.text = text
    }

    override fun hideSubscribe() {
        Companion.showSubscribe = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonSubscribe.setOnClickListener {
            presenter.onSubClicked()
        }
        binding.textViewNoThanks.setOnClickListener {
            // The no-thanks path always asks the presenter to go home.
            presenter.onNoThanksClicked(gotoHome = true)
        }

        // When skuDetails is null, the price and the period are passed as empty strings, so the
        // text is still formatted.
        setDisclaimerText(
            String.format(
                provideActivity().getString(R.string.disclaimer_text),
                SubInfoProvider.skuDetails?.price ?: "",
                SubInfoProvider.formatPeriod(SubInfoProvider.skuDetails?.subscriptionPeriod ?: "", provideActivity())
            )
        )

        setButtonText(
            String.format(
                provideActivity().getString(R.string.button_sub_text),
                SubInfoProvider.formatPeriod(SubInfoProvider.skuDetails?.a() ?: "", provideActivity())
            )
        )
    }

    /**
     * Gives the presenter side access to the hosting activity; requireActivity throws if the
     * fragment is not attached.
     */
    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override fun getNavController(): NavController {
        return NavHostFragment.findNavController(this)
    }
}
