/*
 * Runs AddonDbManager under Robolectric against the app database: saves a game and a skin, loads
 * them back field by field in the order added, reads the premium flag after a purchase, checks
 * exists around a delete, and feeds in a row whose type has no kind.
 */
package app.addon

import android.os.Looper
import app.billing.BackgroundTaskExecutor
import billing.PurchaseState
import com.jalvatia.quarbonus.database.AppDatabase
import com.jalvatia.quarbonus.database.AddonEntity
import items.ItemMapper
import mapper.ModelMapper
import model.Addon
import model.AddonType
import model.Image
import model.Sticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tags.TagMapper
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AddonDbManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = AddonDbManager(context, BackgroundTaskExecutor(), ModelMapper(context), TagMapper(), ItemMapper(), ItemMapper())

    /**
     * Starts an async call with a collecting callback, then up to 500 times sleeps 10 ms and
     * drains the main looper while nothing has arrived, about 5 s at most; single fails unless
     * exactly one result came.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val results = mutableListOf<T>()
        start { results.add(it) }
        repeat(500) { if (results.isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        return results.single()
    }

    /**
     * Flattens all fields to one string, stickers and images as value lists, since these plain
     * classes compare by identity.
     */
    private fun Addon.text() = listOf(status, title, description, author, key, favorites, pictures,
        achievements.map { listOf(it.title, it.rarity, it.imgUrl) }, storeItems.map { listOf(it.title, it.price, it.imgUrl) },
        online, visits, updated, isFree).toString()

    @Test
    fun favouritesAreAddedLoadedWholeAndDeleted() {
        val game = Addon(AddonType.WITHOUT_UPDATE, "Pet Island", "Raise pets", "Nerita", "k1", "45210", listOf("p1", "p2"),
            listOf(Sticker("Egg", "54%", "e"), Sticker("Legend", "0.3%", "l")), listOf(Image("Collar", 250, "c")), "1204", "98", "2024", true)
        // Null description and stats and empty lists check that missing values round-trip.
        val skin = Addon(AddonType.ONLY_UPDATE, "Dragon", null, "Mira", "k2", "fav", listOf("d1"), emptyList(), emptyList(), null, null, null, true)
        // Each add is awaited before the next starts, which fixes the order the load returns.
        await<Unit> { done -> manager.addAddonToDb(game) { done(Unit) } }
        await<Unit> { done -> manager.addAddonToDb(skin) { done(Unit) } }

        PurchaseState.purchased = false
        assertEquals(listOf(game.text(), skin.text()), await<List<Addon>> { manager.loadAddons(it) }.map { it.text() })
        // Once purchased, saved addons load without their premium flag.
        PurchaseState.purchased = true
        assertEquals(listOf(false, false), await<List<Addon>> { manager.loadAddons(it, {}) }.map { it.isFree })

        assertEquals(true, await { manager.exists(game, it) })
        await<Unit> { done -> manager.deleteAddonFromDb(game) { done(Unit) } }
        assertEquals(false, await { manager.exists(game, it) })
        // Only the skin, key k2, is left.
        assertEquals(listOf("k2"), await<List<Addon>> { manager.loadAddons(it) }.map { it.key })

        // A stored type with no kind fails the load, which reaches onError instead of onFinish.
        thread { AppDatabase.getInstance(context).addonDao.insert(AddonEntity(0, "MOD", "t", null, "a", "k", "i", null, null, null, false)) }.join()
        // Both callbacks feed one collector, so the single result must be the exception rather
        // than a list.
        assertTrue(await<Any> { done -> manager.loadAddons({ done(it) }, { done(it) }) } is IllegalArgumentException)
    }
}
