/*
 * Splash screen fragment whose view binding and presenter come from a dependency-injection
 * subcomponent obtained from the App's application component. The builder is fetched in onCreate,
 * then given this fragment and the inflater and built in onCreateView, so onCreate must run first.
 * Once the view exists, the presenter is started with the activity and can drive the bar through
 * setProgress.
 */
package com.jalvatia.quarbonus.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalvatia.quarbonus.App
import databinding.FragmentSplashBinding
import splash.SplashComponentBuilder
import splash.SplashPresenter
import splash.SplashView

class SplashFragment : Fragment(),
    SplashView {
    private lateinit var splashComponentBuilder: SplashComponentBuilder
    private lateinit var binding: FragmentSplashBinding
    private lateinit var presenter: SplashPresenter

    override fun setProgress(progress: Int) {
        binding.progressBarSplash.progress = progress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        splashComponentBuilder =
            (requireActivity().application as App).appComponent
                .splashSubComponent()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        splashComponentBuilder.apply {
            fragment(this@SplashFragment)
            inflater(inflater)
        }.build().apply {
            // Inside apply, the bare binding refers to the built component's binding, which is
            // copied into this fragment's field before its root is returned.
            this@SplashFragment.binding = binding
            presenter = splashPresenter()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated(requireActivity())
    }

    override fun getNavController(): NavController {
        return NavHostFragment.findNavController(this)
    }
}
