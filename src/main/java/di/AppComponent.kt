package di

import android.view.LayoutInflater
import app.addon.AddonDbManager
import app.billing.BackgroundTaskExecutor
import app.content.ContentOwner
import com.jalvatia.quarbonus.App
import favoritelist.FavoriteComponentBuilder
import home.HomeComponentBuilder
import items.ItemMapper
import mapper.ModelMapper
import presentation.AddonComponent
import presentation.AddonComponentBuilder
import presentation.AddonPresenter
import presentation.AddonView
import splash.SplashComponentBuilder
import sub.SubComponentBuilder
import tags.TagMapper

/**
 * The app's component: one content loader and one database manager for the process, and a builder
 * per screen. Built while App is constructed, so both are made on first use, once the app has its
 * context.
 */
class AppComponent(private val application: App) {
    /**
     * Built on first use, when the application has its context, and shared by every later caller.
     */
    private val contentOwner by lazy { ContentOwner(application) }
    private val addonDbManager by lazy {
        AddonDbManager(application, BackgroundTaskExecutor(), ModelMapper(application), TagMapper(), ItemMapper(), ItemMapper())
    }

    /**
     * Each call gives a new builder, but all builders share the one loader and database manager.
     */
    fun splashSubComponent() = SplashComponentBuilder(contentOwner)

    fun subSubComponent() = SubComponentBuilder()

    fun homeComponentBuilderImpl() = HomeComponentBuilder(addonDbManager)

    fun favoriteComponentBuilderImpl() = FavoriteComponentBuilder(addonDbManager)

    /**
     * This class is inner so that build reaches addonDbManager. addonView must be set before
     * build, or UninitializedPropertyAccessException is thrown.
     */
    inner class AddonComponentBuilderImpl : AddonComponentBuilder {
        lateinit var addonView: AddonView
        lateinit var layoutInflater: LayoutInflater

        override fun build() = AddonComponent(AddonPresenter(addonView, addonDbManager))
    }
}
