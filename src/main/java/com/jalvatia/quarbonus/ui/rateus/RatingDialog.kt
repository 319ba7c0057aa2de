/*
 * Bottom-sheet dialog that asks for a star rating and sends the user on by score. Above four stars
 * it opens the store listing through the activity's openMarketIntent extension. Otherwise it opens
 * an email chooser prefilled with a feedback subject and address. The host activity is captured
 * when the view is created and reused by both actions, and the rate button closes the sheet after
 * acting.
 */
package com.jalvatia.quarbonus.ui.rateus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nerita.adopt.me.pets.R
import bindings.DialogRatingBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RatingDialog: BottomSheetDialogFragment() {

    private lateinit var binding: DialogRatingBinding
    private lateinit var activity: Activity

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        activity = requireActivity()
        binding = DialogRatingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bar starts at zero stars each time the view is built, and the rate button is turned
        // on only by the listener below once a positive rating arrives.
        binding.ratingBar.rating = DEFAULT_VALUE.toFloat()
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating > 0) {
                binding.buttonRate.isEnabled = true
            }
        }
        binding.buttonRate.setOnClickListener {
            // The check is strictly greater than four, so a 4.5 rating goes to the store and a 4.0
            // rating goes to email.
            if (binding.ratingBar.rating > 4) {
                openAppInPlayMarket()
            } else {
                openEmailClient()
            }
            dismiss()
        }
        binding.buttonBack.setOnClickListener {
            dismiss()
        }
    }

    private fun openEmailClient() {
        Intent(Intent.ACTION_SEND).let { emailIntent ->
            emailIntent.type = "plain/text"
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_feedback_header))
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.send_feedback_email) ))
            Intent.createChooser(emailIntent, activity.getString(R.string.send_email_title)).let {
                activity.startActivity(it)
            }
        }
    }

    private fun openAppInPlayMarket(){
        activity.openMarketIntent()
    }
}
