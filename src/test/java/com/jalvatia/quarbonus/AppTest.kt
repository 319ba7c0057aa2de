/*
 * Runs the whole app under AppRunner through MainActivity and its navigation graph, checking
 * startup wiring, the splash, the subscription, home, addon, favourites and rating screens, and
 * the daily notification. Tests needing remote content start a ContentServer on port 18089, which
 * stop shuts down; the others work from the database. Shared static state (PurchaseState,
 * SubInfoProvider.skuDetails, SubFragment.showSubscribe) and all database tables are reset before
 * each test, and helpers poll by sleeping and idling the main looper, as loading and database work
 * finish on other threads.
 */
package com.jalvatia.quarbonus

import android.app.*
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.navigation.fragment.*
import androidx.recyclerview.widget.*
import app.addon.AddonDbManager
import app.billing.*
import app.nerita.adopt.me.pets.R
import app.nerita.adopt.me.pets.R.id
import app.nerita.adopt.me.pets.R.string
import billing.*
import com.android.billingclient.api.*
import com.google.android.gms.ads.MobileAds
import com.jalvatia.quarbonus.database.*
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
import model.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import tags.TagMapper

@RunWith(AppRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Writes favourites through AddonDbManager with fresh mappers and executor.
     */
    private val db = AddonDbManager(app, BackgroundTaskExecutor(), ModelMapper(app), TagMapper(), ItemMapper(), ItemMapper())
    private var server: HttpServer? = null
    /**
     * game fills every stats field, sticker and store list; skin leaves them null or empty so the
     * addon screen hides its stats.
     */
    private val game = Addon(AddonType.WITHOUT_UPDATE, "Pet Island", "Raise pets", "Nerita", "http://x/island", "45210", listOf("p"),
        listOf(Sticker("Egg", "54%", "e")), listOf(Image("Collar", 250, "c")), "1204", "9876543", "2024", true)
    private val skin = Addon(AddonType.ONLY_UPDATE, "Dragon", null, "Mira", "http://x/dragon", "f", listOf("d"), listOf(), listOf(), null, null, null, false)

    @Before
    fun reset() {
        // Cleared on a separate thread that is joined, so every test starts with empty tables.
        thread { AppDatabase.getInstance(app).clearAllTables() }.join()
        PurchaseState.purchased = null
        SubInfoProvider.skuDetails = null
        SubFragment.showSubscribe = false
    }

    @After
    fun stop() {
        server?.stop(0)
        server = null
    }

    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Runs up to 500 rounds of 10 ms sleep plus a looper idle, stopping once done is true; it
     * never fails by itself, so callers assert afterwards.
     */
    private fun idle(done: () -> Boolean) = repeat(500) { if (!done()) { Thread.sleep(10); looper.idle() } }

    private fun start(serve: Boolean): MainActivity {
        if (serve) server = ContentServer.start(18089)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val MainActivity.host get() = supportFragmentManager.findFragmentById(id.navHostFragment) as NavHostFragment
    private val MainActivity.nav get() = host.navController
    /**
     * Waits until the destination id matches and the primary fragment is of the destination's
     * class and resumed, so later findViewById calls reach the new screen, not the one leaving.
     */
    private fun MainActivity.goesTo(id: Int) {
        idle {
            val shown = host.childFragmentManager.primaryNavigationFragment
            val at = nav.currentDestination as FragmentNavigator.Destination
            at.id == id && shown?.javaClass?.name == at.className && shown.isResumed
        }
        assertEquals(id, nav.currentDestination?.id)
    }
    private fun MainActivity.open(addon: Addon) {
        // Sets the selected addon before navigating, as a click on a home item does.
        AddonStore.selectedAddon = addon
        nav.navigate(id.action_home_to_addon)
        goesTo(id.addonFragment)
    }
    private fun <T : View> MainActivity.v(id: Int): T = findViewById(id)
    private fun MainActivity.click(id: Int) = v<View>(id).performClick()
    /**
     * Collects text depth-first in child order; views that are neither groups nor TextViews add
     * nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
    /**
     * Each insert waits for its completion callback before the next one starts.
     */
    private fun save(vararg addons: Addon) = addons.forEach { var done = false; db.addAddonToDb(it) { done = true }; idle { done } }
    private fun saved() = mutableListOf<String>().also { k -> thread { AppDatabase.getInstance(app).addonDao.getAll().mapTo(k) { it.key } }.join() }

    @Test
    fun startSetsUpAdsBillingAndAlarm() {
        val a = start(false)
        // Starting the activity registers the application with the metrics SDK, initializes
        // MobileAds and marks MainActivity as running.
        assertSame(app, YandexMetrica.trackedApp)
        assertTrue(MobileAds.initialized && MainActivity.isRunning)
        a.goesTo(id.homeFragment)
        idle { AdManager.adsConsent != null }
        // Offline, the billing check answers not purchased, which turns ad consent on.
        assertEquals(listOf(false, true), listOf(PurchaseState.purchased, AdManager.adsConsent))
        val alarm = shadowOf(a.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        val installed = a.packageManager.getPackageInfo(a.packageName, 0).firstInstallTime
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // The alarm repeats daily at the hour and minute taken from the install time's epoch
        // millis: an install at 90,000,000 ms gives hour 25 % 24 = 1 and minute 1500 % 60 = 0.
        assertEquals(listOf(AlarmManager.INTERVAL_DAY, installed / 3600000 % 24, installed / 60000 % 60),
            listOf(alarm.interval, at.get(Calendar.HOUR_OF_DAY).toLong(), at.get(Calendar.MINUTE).toLong()))
        assertEquals(NotificationsBroadcastReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // Purchased: no billing connection.
        BillingManager.billingClient = null
        PurchaseState.purchased = true
        start(false)
        assertNull(BillingManager.billingClient)
    }

    @Test
    fun splashLoadsPagesThenGoesOn() {
        SubFragment.showSubscribe = true
        val a = start(true)
        val progress = a.v<ProgressBar>(id.progressBarSplash)
        a.goesTo(id.subFragment)
        // With the server up, the splash fills its bar to 100 and splits the page results into
        // free and premium lists before moving on.
        assertEquals(100, progress.progress)
        assertEquals("[Golden Dragon, Pet Island][Sky Stables, Frost Unicorn]", AddonStore.run { "${freeAddons.map { it.title }}${premiumAddons.map { it.title }}" })
        // Purchased: home. With the server down the splash still goes on, and home shows the saved favourites.
        stop()
        // The saved favourite is what home shows when no content could be loaded.
        save(game)
        PurchaseState.purchased = true
        val b = start(false)
        b.goesTo(id.homeFragment)
        val grid = b.v<View>(id.recyclerViewAddons)
        idle { texts(grid).isNotEmpty() }
        assertEquals(listOf("Pet Island"), texts(grid))
    }

    @Test
    fun subscriptionBuysNothingUnpaid() {
        SubFragment.showSubscribe = true
        val a = start(false)
        a.goesTo(id.subFragment)
        // The texts come from the subscription details: $4.99 per 1 month in the disclaimer and a
        // 1 week period on the button.
        assertEquals(a.getString(string.disclaimer_text, "$4.99", "1 month"), a.v<TextView>(id.textViewDisclaimer).text)
        assertEquals(a.getString(string.button_sub_text, "1 week"), a.v<TextView>(id.buttonSubscribe).text)
        // Clicks only once the billing check has answered; the purchase flow then leaves the state
        // at false.
        idle { PurchaseState.purchased != null }
        a.click(id.buttonSubscribe)
        looper.idle()
        assertEquals(false, PurchaseState.purchased)
        a.click(id.textViewNoThanks)
        a.goesTo(id.homeFragment)
        // Leaving with No thanks also clears showSubscribe, so the offer is not forced again.
        assertFalse(SubFragment.showSubscribe)
    }

    @Test
    fun homeShowsFreeThenPremium() {
        val a = start(true)
        a.goesTo(id.homeFragment)
        val grid = a.v<RecyclerView>(id.recyclerViewAddons)
        // Waits until the fourth item is bound: the two free items come first, then the two
        // premium ones.
        idle { grid.findViewHolderForAdapterPosition(3) != null }
        assertEquals(listOf("Golden Dragon", "Pet Island", "Sky Stables", "Frost Unicorn"), texts(grid))
        val picture = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(id.imageViewItemAddon)
        // Each round gives the image loader 10 ms of real time and 50 ms of looper time, for up to
        // 200 rounds.
        repeat(200) { if (picture.drawable !is BitmapDrawable) { Thread.sleep(10); looper.idleFor(Duration.ofMillis(50)) } }
        assertTrue(picture.drawable is BitmapDrawable)
        val layout = grid.layoutManager as GridLayoutManager
        // Three columns, and position 2, the first premium item, spans a single column.
        assertEquals(listOf(3, 1), listOf(layout.spanCount, layout.spanSizeLookup.getSpanSize(2)))
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertSame(AddonStore.premiumAddons[0], AddonStore.selectedAddon)
        a.goesTo(id.addonFragment)
        a.nav.popBackStack()
        a.goesTo(id.homeFragment)
        a.click(id.textViewHomeRate)
        val home = a.host.childFragmentManager.fragments.last()
        // The rating dialog opens as the home fragment's only child fragment.
        idle { home.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(home.childFragmentManager.fragments.single() is RatingDialog)
        // With nothing from the server, home loads the favourites; a failed load shows the snackbar.
        stop()
        // A row typed MOD is expected to make the favourites load fail; the test waits for
        // IllegalArgumentException to appear in any text in the window.
        thread { AppDatabase.getInstance(app).addonDao.insert(AddonEntity(0, "MOD", "t", null, "a", "k", "i", null, null, null, false)) }.join()
        val b = start(false)
        b.goesTo(id.homeFragment)
        val told = { texts(b.window.decorView).any { "IllegalArgumentException" in it } }
        idle(told)
        assertTrue(told())
    }

    @Test
    fun addonScreenFavouriteAndPlay() {
        val a = start(false)
        a.goesTo(id.homeFragment)
        // Consent is awaited before opening the addon, and the banner frame then holds one view.
        idle { AdManager.adsConsent != null }
        a.open(game)
        val fav = a.v<TextView>(id.textViewAddonFavorite)
        // Ready once the favourite label is settled and the store list is bound.
        idle { fav.text == a.getString(string.to_favorite) && "Collar" in texts(a.v(id.recyclerViewStore)) }
        assertTrue(texts(a.window.decorView).containsAll(listOf("Pet Island", "Nerita", "Raise pets", "Free with Premium", "9,876,543", "Egg", "54%", "Collar", "250")))
        // Visits are shown with digit grouping, 9876543 as 9,876,543, while favourites keep the
        // raw text 45210.
        assertEquals(listOf("9,876,543", "45210"), listOf(id.textViewVisits, id.textViewFavorites).map { a.v<TextView>(it).text.toString() })
        assertEquals(a.getColor(R.color.orange), fav.currentTextColor)
        assertEquals(1, a.v<ViewGroup>(id.frameLayoutBanner).childCount)
        fav.performClick()
        idle { fav.text == a.getString(string.is_favorite) }
        // Each tap toggles the label and the saved row: one key after the first tap, none after
        // the second.
        assertEquals(listOf(game.key), saved())
        fav.performClick()
        idle { fav.text == a.getString(string.to_favorite) }
        assertEquals(listOf<String>(), saved())
        val button = a.v<TextView>(id.buttonAddon)
        // Premium and unpaid: the button starts the purchase, which the stand-in answers unpaid.
        var offered: SkuDetails? = null
        // The subclass records the SkuDetails passed to launchPurchase, so the offered price of
        // $4.99 can be checked.
        BillingManager.billingClient = object : b_2(null, true, a, PurchaseUpdateListener.INSTANCE) {
            override fun launchPurchase(activity: Activity, details: SkuDetails?) = super.launchPurchase(activity, details.also { offered = it })
        }
        button.performClick()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("$4.99", false, "Free with Premium"), listOf(offered?.price, PurchaseState.purchased, button.text.toString()))
        PurchaseState.purchased = true
        button.performClick()
        // Once purchased, a tap swaps the button for the progress bar; after 2 s of looper time
        // the button returns as Play, and a further tap opens the addon's key with ACTION_VIEW.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(button.visibility, a.v<View>(id.progressBarAddon).visibility))
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(View.VISIBLE, "Play"), listOf(button.visibility, button.text.toString()))
        button.performClick()
        shadowOf(a).nextStartedActivity.let { assertEquals(listOf(Intent.ACTION_VIEW, game.key), listOf(it.action, it.dataString)) }
        // A skin hides the stats.
        a.click(id.textViewAddonBack)
        a.goesTo(id.homeFragment)
        a.open(skin)
        // With skin's null stats, both the stats card and the store list are gone.
        assertEquals(listOf(View.GONE, View.GONE), listOf(a.v<View>(id.cardViewAddonStats).visibility, a.v<View>(id.recyclerViewStore).visibility))
    }

    @Test
    fun favouritesOpenAndRemove() {
        save(game, skin)
        val a = start(false)
        a.goesTo(id.homeFragment)
        a.click(id.textViewHomeFavorite)
        a.goesTo(id.favoriteFragment)
        val list = a.v<RecyclerView>(id.recyclerViewAddonsFavorites)
        idle { list.findViewHolderForAdapterPosition(1) != null }
        // Items keep their save order, each followed by its Remove label.
        assertEquals(listOf("Pet Island", "Remove", "Dragon", "Remove"), texts(list))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id.textViewItemFavoriteRemove).performClick()
        // Removing the first item leaves one row in both the list and the database.
        idle { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf(skin.key), saved())
        assertEquals(listOf("Dragon", "Remove"), texts(list))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(skin.key, AddonStore.selectedAddon!!.key)
        a.goesTo(id.addonFragment)
        a.nav.popBackStack()
        a.goesTo(id.favoriteFragment)
        a.click(id.textViewFavoriteHome)
        a.goesTo(id.homeFragment)
    }

    @Test
    fun ratingGoesToStoreOrMail() {
        val a = start(false)
        a.goesTo(id.homeFragment)
        val home = a.host.childFragmentManager.fragments.last()
        // Opens the dialog, checks the rate button stays disabled until a rating is set, taps the
        // given button, waits for the dialog to close and returns the next started activity or
        // null.
        fun rate(stars: Float, button: Int = id.buttonRate): Intent? {
            a.click(id.textViewHomeRate)
            idle { home.childFragmentManager.fragments.isNotEmpty() }
            val dialog = (home.childFragmentManager.fragments.single() as RatingDialog).requireView()
            val rateButton = dialog.findViewById<View>(id.buttonRate)
            assertFalse(rateButton.isEnabled)
            dialog.findViewById<RatingBar>(id.ratingBar).rating = stars
            assertTrue(rateButton.isEnabled)
            dialog.findViewById<View>(button).performClick()
            idle { home.childFragmentManager.fragments.isEmpty() }
            return shadowOf(a).nextStartedActivity
        }
        // Five stars open the store page; four stars start a wrapping intent whose inner mail
        // takes its subject and single address from string resources; Back starts nothing.
        assertEquals("market://details?id=app.nerita.adopt.me.pets", rate(5f)!!.dataString)
        val mail = rate(4f)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(a.getString(string.email_feedback_header), a.getString(string.send_feedback_email)),
            listOf(mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()))
        assertNull(rate(5f, id.buttonBack))
        assertTrue(home.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun notificationUnlessRunning() {
        val nm = app.getSystemService(NotificationManager::class.java)
        val manager = shadowOf(nm)
        MainActivity.isRunning = true
        // No notification is posted while MainActivity runs.
        NotificationsBroadcastReceiver().onReceive(app, Intent())
        assertTrue(manager.allNotifications.isEmpty())
        MainActivity.isRunning = false
        NotificationsBroadcastReceiver().onReceive(app, Intent())
        // Otherwise exactly one appears, on channel notif0 with the app name, text and round
        // launcher icon, and tapping it opens MainActivity.
        val notification = manager.allNotifications.single()
        assertEquals(listOf(app.getString(string.app_name), app.getString(string.notification_text), "notif0", R.mipmap.ic_launcher_round),
            shadowOf(notification).run { listOf(contentTitle, contentText, notification.channelId, notification.smallIcon.resId) })
        assertTrue(nm.getNotificationChannel("notif0") != null)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
