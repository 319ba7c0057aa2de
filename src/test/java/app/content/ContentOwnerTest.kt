/*
 * Runs ContentOwner against a local ContentServer on port 18089 and checks what its loaders hand
 * to their callbacks. Page requests give post ids (101 and 102 for free, 201 and 202 for premium),
 * post requests give AddonDetails whose URLs point at that server, and malformed posts reach the
 * Volley error listener. The server starts with each test instance and stops after each test.
 */
package app.content

import android.os.Looper
import billing.PurchaseState
import callback.ResultCallback
import com.android.volley.Response
import com.android.volley.VolleyError
import contentserver.ContentServer
import model.AddonDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentOwnerTest {
    private val server = ContentServer.start(18089)
    private val owner = ContentOwner(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop(0)

    /**
     * Both callbacks write the same result, so whichever fires fills it; waits up to 500 × 10 ms =
     * 5 s, idling the main looper where Volley delivers responses.
     */
    private fun load(send: (ResultCallback, Response.ErrorListener) -> Unit): Any? {
        var result: Any? = null
        send({ result = it }, { result = it })
        repeat(500) { if (result == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        return result
    }

    private fun post(id: Int, premium: Boolean = false) = load { ok, err -> owner.loadPost(id, premium, ok, err) }

    /**
     * Flattens every compared field into one string so a whole post is checked in a single
     * assertion; achievements and store items become [title, rarity or price, imgUrl] lists.
     */
    private fun AddonDetails.text() = listOf(status, title, author, description, key, favorites, pictures,
        achievements.map { listOf(it.title, it.rarity, it.imgUrl) }, storeItems.map { listOf(it.title, it.price, it.imgUrl) },
        online, visits, updated, isFree).toString()

    @Test
    fun pagesGivePostIdsAndPostsGiveSkinsAndGames() {
        assertEquals(listOf(101, 102), load { ok, err -> owner.loadPostIds(false, ok, err) })
        assertEquals(listOf(201, 202), load { ok, err -> owner.loadPostIds(true, ok, err) })
        val img = "http://127.0.0.1:18089/img/"
        val files = "http://127.0.0.1:18089/files/"
        // Post 101 is a skin: empty achievement and store lists, and null online, visits and
        // updated.
        assertEquals("[ONLY_UPDATE, Golden Dragon, Mira, A shining dragon skin for your pet., ${files}golden-dragon, " +
            "${img}dragon-fav.png, [${img}dragon-1.png, ${img}dragon-2.png], [], [], null, null, null, false]",
            (post(101) as AddonDetails).text())
        assertEquals("[WITHOUT_UPDATE, Pet Island, Nerita, Raise and trade pets on a sunny island., ${files}pet-island, " +
            "45210, [${img}island-1.png, ${img}island-2.png], [[First Egg, 54.2%, ${img}egg.png], [Legend, 0.3%, ${img}legend.png]], " +
            "[[Golden Collar, 250, ${img}collar.png]], 1204, 9876543, 2024-05-17, false]", (post(102) as AddonDetails).text())
        // The premium flag holds while the subscription is not purchased, before the billing check answers too.
        PurchaseState.purchased = null
        assertEquals(true, (post(201, true) as AddonDetails).isFree)
        PurchaseState.purchased = true
        assertEquals(false, (post(202, true) as AddonDetails).isFree)
    }

    @Test
    fun badPostsReachTheErrorCallback() {
        // Post 901 fails with NoSuchElementException and 902 with NullPointerException, each
        // wrapped as the cause of a VolleyError.
        assertTrue((post(901) as VolleyError).cause is NoSuchElementException)
        assertTrue((post(902) as VolleyError).cause is NullPointerException)
    }
}
