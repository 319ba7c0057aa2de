package com.jalvatia.quarbonus

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addon.AddonDbManager
import app.billing.AdManager
import app.billing.BackgroundTaskExecutor
import app.billing.BillingManager
import app.billing.PurchaseStore
import app.nerita.adopt.me.pets.R
import billing.PurchaseState
import com.google.android.gms.ads.MobileAds
import com.jalvatia.quarbonus.database.AppDatabase
import com.jalvatia.quarbonus.database.SecondaryEntity
import com.jalvatia.quarbonus.ui.MainActivity
import com.jalvatia.quarbonus.ui.rateus.RatingDialog
import com.jalvatia.quarbonus.ui.sub.SubFragment
import com.jalvatia.quarbonus.util.NotificationsBroadcastReceiver
import com.sun.net.httpserver.HttpServer
import com.yandex.metrica.YandexMetrica
import contentserver.ContentServer
import items.ItemMapper
import java.time.Duration
import java.util.Calendar
import kotlin.concurrent.thread
import mapper.ModelMapper
import model.Addon
import model.AddonType
import model.Image
import model.Sticker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tags.TagMapper

@RunWith(AppRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AddonDbManager(app, BackgroundTaskExecutor(), ModelMapper(app), TagMapper(), ItemMapper(), ItemMapper())
    private var server: HttpServer? = null
    private val game = Addon(AddonType.WITHOUT_UPDATE, "Pet Island", "Raise pets", "Nerita", "http://x/island", "45210", listOf("p"),
        listOf(Sticker("Egg", "54%", "e")), listOf(Image("Collar", 250, "c")), "1204", "9876543", "2024", true)
    private val skin = Addon(AddonType.ONLY_UPDATE, "Dragon", null, "Mira", "http://x/dragon", "f", listOf("d"), listOf(), listOf(), null, null, null, false)

    @Before
    fun reset() {
        thread { AppDatabase.getInstance(app).clearAllTables() }.join()
        PurchaseStore.activePurchases.clear()
        PurchaseStore.pendingPurchases.clear()
        PurchaseState.purchased = null
        BillingManager.billingClient = null
        SubFragment.showSubscribe = false
    }

    @After
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun idle(done: () -> Boolean) = repeat(500) { if (!done()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

    private fun start(serve: Boolean): MainActivity {
        if (serve) server = ContentServer.start(18089)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    private fun MainActivity.goesTo(id: Int) {
        idle {
            val shown = host.childFragmentManager.primaryNavigationFragment
            val at = host.navController.currentDestination as FragmentNavigator.Destination
            at.id == id && shown?.javaClass?.name == at.className && shown.isResumed
        }
        assertEquals(id, host.navController.currentDestination?.id)
    }
    private fun <T : View> MainActivity.v(id: Int): T = findViewById(id)
    private fun MainActivity.click(id: Int) = v<View>(id).performClick()
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
    private fun save(vararg addons: Addon) = addons.forEach { var done = false; db.addAddonToDb(it) { done = true }; idle { done } }
    private fun saved(): List<String> {
        var keys: List<String>? = null
        db.loadAddons { keys = it.map { it.key } }
        idle { keys != null }
        return keys!!
    }

    @Test
    fun startSetsUpMetricsAdsBillingAndTheDailyAlarm() {
        val a = start(false)
        assertSame(app, YandexMetrica.trackedApp)
        assertTrue(MobileAds.initialized && MainActivity.isRunning)
        a.goesTo(R.id.homeFragment)
        // The billing check finds nothing purchased, so ads are allowed.
        idle { AdManager.adsConsent != null }
        assertEquals(listOf(false, true), listOf(PurchaseState.purchased, AdManager.adsConsent))
        val alarm = shadowOf(a.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        val installed = a.packageManager.getPackageInfo(a.packageName, 0).firstInstallTime
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(AlarmManager.INTERVAL_DAY, installed / 3600000 % 24, installed / 60000 % 60),
            listOf(alarm.interval, at.get(Calendar.HOUR_OF_DAY).toLong(), at.get(Calendar.MINUTE).toLong()))
        assertEquals(NotificationsBroadcastReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // Once a purchase is known, no billing connection is made.
        BillingManager.billingClient = null
        PurchaseState.purchased = true
        start(false)
        assertNull(BillingManager.billingClient)
    }

    @Test
    fun splashLoadsThePagesThenOffersTheSubscriptionOrGoesHome() {
        SubFragment.showSubscribe = true
        val a = start(true)
        val progress = a.v<ProgressBar>(R.id.progressBarSplash)
        a.goesTo(R.id.subFragment)
        assertEquals(100, progress.progress)
        assertEquals(listOf("Golden Dragon", "Pet Island"), PurchaseStore.activePurchases.map { it.title })
        assertEquals(listOf("Sky Stables", "Frost Unicorn"), PurchaseStore.pendingPurchases.map { it.title })
        // Purchased: home. With the server down the splash still goes on, and home shows the saved favourites.
        stop()
        save(game)
        PurchaseState.purchased = true
        val b = start(false)
        b.goesTo(R.id.homeFragment)
        assertTrue(PurchaseStore.activePurchases.isEmpty())
        idle { "Pet Island" in texts(b.v(R.id.recyclerViewAddons)) }
        assertEquals(listOf("Pet Island"), texts(b.v(R.id.recyclerViewAddons)))
    }

    @Test
    fun subscriptionShowsItsTextsBuysNothingUnpaidAndNoThanksGoesHome() {
        SubFragment.showSubscribe = true
        val a = start(false)
        a.goesTo(R.id.subFragment)
        assertEquals(a.getString(R.string.disclaimer_text, "", ""), a.v<TextView>(R.id.textViewDisclaimer).text)
        assertEquals(a.getString(R.string.button_sub_text, ""), a.v<TextView>(R.id.buttonSubscribe).text)
        idle { PurchaseState.purchased != null }
        a.click(R.id.buttonSubscribe)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, PurchaseState.purchased)
        assertEquals(R.id.subFragment, a.host.navController.currentDestination?.id)
        a.click(R.id.textViewNoThanks)
        a.goesTo(R.id.homeFragment)
        assertFalse(SubFragment.showSubscribe)
    }

    @Test
    fun homeShowsFreeThenPremiumInThreeColumnsAndOpensAddonFavouritesAndRating() {
        val a = start(true)
        a.goesTo(R.id.homeFragment)
        val grid = a.v<RecyclerView>(R.id.recyclerViewAddons)
        idle { grid.findViewHolderForAdapterPosition(3) != null }
        assertEquals(listOf("Golden Dragon", "Pet Island", "Sky Stables", "Frost Unicorn"), texts(grid))
        val layout = grid.layoutManager as GridLayoutManager
        assertEquals(listOf(3, 1), listOf(layout.spanCount, layout.spanSizeLookup.getSpanSize(2)))
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertSame(PurchaseStore.pendingPurchases[0], PurchaseStore.lastPurchase)
        a.goesTo(R.id.addonFragment)
        a.host.navController.popBackStack()
        a.goesTo(R.id.homeFragment)
        a.click(R.id.textViewHomeFavorite)
        a.goesTo(R.id.favoriteFragment)
        a.host.navController.popBackStack()
        a.goesTo(R.id.homeFragment)
        a.click(R.id.textViewHomeRate)
        val home = a.host.childFragmentManager.fragments.last()
        idle { home.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(home.childFragmentManager.fragments.single() is RatingDialog)
        // With nothing from the server, home loads the favourites; a failed load shows the snackbar.
        stop()
        thread { AppDatabase.getInstance(app).secondaryDao.insert(SecondaryEntity(0, "MOD", "t", null, "a", "k", "i", null, null, null, false)) }.join()
        val b = start(false)
        b.goesTo(R.id.homeFragment)
        idle { texts(b.window.decorView).any { "IllegalArgumentException" in it } }
        assertTrue(texts(b.window.decorView).any { "IllegalArgumentException" in it })
    }

    @Test
    fun addonScreenShowsDetailsTogglesTheFavouriteGetsReadyThenPlays() {
        val a = start(false)
        a.goesTo(R.id.homeFragment)
        idle { AdManager.adsConsent != null }
        PurchaseStore.lastPurchase = game
        a.host.navController.navigate(R.id.action_home_to_addon)
        a.goesTo(R.id.addonFragment)
        val fav = a.v<TextView>(R.id.textViewAddonFavorite)
        idle { fav.text == a.getString(R.string.to_favorite) && "Collar" in texts(a.v(R.id.recyclerViewStore)) }
        assertTrue(texts(a.window.decorView).containsAll(listOf("Pet Island", "Nerita", "Raise pets", "Free with Premium", "9,876,543", "Egg", "54%", "Collar", "250")))
        assertEquals(a.getColor(R.color.orange), fav.currentTextColor)
        assertEquals(1, a.v<ViewGroup>(R.id.frameLayoutBanner).childCount)
        fav.performClick()
        idle { fav.text == a.getString(R.string.is_favorite) }
        assertEquals(listOf(game.key), saved())
        fav.performClick()
        idle { fav.text == a.getString(R.string.to_favorite) }
        assertEquals(listOf<String>(), saved())
        val button = a.v<TextView>(R.id.buttonAddon)
        button.performClick()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(button.visibility, a.v<View>(R.id.progressBarAddon).visibility))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(a.v<ProgressBar>(R.id.progressBarAddon).progress > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(View.VISIBLE, "Play"), listOf(button.visibility, button.text.toString()))
        button.performClick()
        shadowOf(a).nextStartedActivity.let { assertEquals(listOf(Intent.ACTION_VIEW, game.key), listOf(it.action, it.dataString)) }
        // Back returns home; a skin hides the stats.
        a.click(R.id.textViewAddonBack)
        a.goesTo(R.id.homeFragment)
        PurchaseStore.lastPurchase = skin
        a.host.navController.navigate(R.id.action_home_to_addon)
        a.goesTo(R.id.addonFragment)
        assertEquals(listOf(View.GONE, View.GONE), listOf(a.v<View>(R.id.cardViewAddonStats).visibility, a.v<View>(R.id.recyclerViewStore).visibility))
    }

    @Test
    fun favouritesListsSavedAddonsOpensAndRemovesThemAndGoesHome() {
        save(game, skin)
        val a = start(false)
        a.goesTo(R.id.homeFragment)
        a.click(R.id.textViewHomeFavorite)
        a.goesTo(R.id.favoriteFragment)
        val list = a.v<RecyclerView>(R.id.recyclerViewAddonsFavorites)
        idle { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Pet Island", "Remove", "Dragon", "Remove"), texts(list))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.textViewItemFavoriteRemove).performClick()
        idle { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf(skin.key), saved())
        assertEquals(listOf("Dragon", "Remove"), texts(list))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(skin.key, PurchaseStore.lastPurchase!!.key)
        a.goesTo(R.id.addonFragment)
        a.host.navController.popBackStack()
        a.goesTo(R.id.favoriteFragment)
        a.click(R.id.textViewFavoriteHome)
        a.goesTo(R.id.homeFragment)
    }

    @Test
    fun ratingOpensTheStoreForFiveStarsElseTheFeedbackMail() {
        val a = start(false)
        a.goesTo(R.id.homeFragment)
        val home = a.host.childFragmentManager.fragments.last()
        fun rate(stars: Float, button: Int = R.id.buttonRate): Intent? {
            a.click(R.id.textViewHomeRate)
            idle { home.childFragmentManager.fragments.isNotEmpty() }
            val dialog = (home.childFragmentManager.fragments.single() as RatingDialog).requireView()
            assertFalse(dialog.findViewById<View>(R.id.buttonRate).isEnabled)
            dialog.findViewById<RatingBar>(R.id.ratingBar).rating = stars
            assertTrue(dialog.findViewById<View>(R.id.buttonRate).isEnabled)
            dialog.findViewById<View>(button).performClick()
            idle { home.childFragmentManager.fragments.isEmpty() }
            assertTrue(home.childFragmentManager.fragments.isEmpty())
            return shadowOf(a).nextStartedActivity
        }
        assertEquals("market://details?id=app.nerita.adopt.me.pets", rate(5f)!!.dataString)
        val mail = rate(4f)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(a.getString(R.string.email_feedback_header), a.getString(R.string.send_feedback_email)),
            listOf(mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()))
        assertNull(rate(5f, R.id.buttonBack))
    }

    @Test
    fun dailyNotificationIsPostedUnlessTheAppIsRunning() {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        MainActivity.isRunning = true
        NotificationsBroadcastReceiver().onReceive(app, Intent())
        assertTrue(manager.allNotifications.isEmpty())
        MainActivity.isRunning = false
        NotificationsBroadcastReceiver().onReceive(app, Intent())
        val notification = manager.allNotifications.single()
        assertEquals(listOf(app.getString(R.string.app_name), app.getString(R.string.notification_text), "notif0", R.mipmap.ic_launcher_round),
            listOf(shadowOf(notification).contentTitle, shadowOf(notification).contentText, notification.channelId, notification.smallIcon.resId))
        assertTrue(app.getSystemService(NotificationManager::class.java).getNotificationChannel("notif0") != null)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
