/*
 * Drives subscription state through the billing classes, with the b_2 instance held as client
 * wired to PurchaseUpdateListener.INSTANCE and installed as BillingManager.billingClient. Every
 * path ends by writing PurchaseState.purchased and setting AdManager.adsConsent to its opposite,
 * which awaitPurchased polls for while idling the main looper, where the results arrive. reset
 * clears both values before each test so no result carries over.
 */
package app.billing

import android.os.Looper
import app.billingapi.BillingOutcome
import billing.PurchaseState
import billing.SubInfoProvider
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import helpers.BillingConnectionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val client = b_2(null, true, context, PurchaseUpdateListener.INSTANCE)

    /**
     * Builds a purchase JSON with BillingManager.productId plus the given extra fields; an empty
     * extra gives a plain entry for that product.
     */
    private fun purchase(json: String) = Purchase("{\"productId\":\"${BillingManager.productId}\"$json}")

    private fun awaitPurchased(expected: Boolean?) {
        // Polls for up to 10 s in 20 ms steps; a null expectation also expects null consent.
        val end = System.currentTimeMillis() + 10_000
        while (PurchaseState.purchased != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, PurchaseState.purchased)
        assertEquals(expected?.not(), AdManager.adsConsent)
    }

    @Before
    fun reset() {
        PurchaseState.purchased = null
        AdManager.adsConsent = null
        BillingManager.billingClient = client
    }

    @Test
    fun subscriptionCheckBeforeAndAfterTheConnection() {
        // Not connected: nothing purchased, ads allowed.
        runBlocking { checkSubscription() }
        awaitPurchased(false)

        // Connected: the listener goes on to the check, which finds the store's subscription.
        PurchaseState.purchased = null
        client.purchases.add(purchase(""))
        client.c(BillingConnectionListener())
        awaitPurchased(true)
    }

    @Test
    fun purchaseCheckerRules() {
        val checker = PurchaseChecker.INSTANCE
        val ok = BillingOutcome(0)
        // A purchase listing the product under productIds counts as purchased; one not
        // acknowledged, one with a purchaseState of 4, or one naming another product gives false.
        checker.checkPurchases(ok, listOf(Purchase("{\"productIds\":[\"${BillingManager.productId}\"]}")))
        awaitPurchased(true)
        for (json in listOf(",\"acknowledged\":false", ",\"purchaseState\":4")) {
            checker.checkPurchases(ok, listOf(purchase(json)))
            awaitPurchased(false)
        }
        checker.checkPurchases(ok, listOf(Purchase("{\"productId\":\"other\"}")))
        awaitPurchased(false)
    }

    @Test
    fun purchaseUpdatesAreHandledOnlyWhenOk() {
        client.purchases.add(purchase(""))
        client.c(BillingConnectionListener())
        shadowOf(Looper.getMainLooper()).idle()
        awaitPurchased(true)

        PurchaseState.purchased = null
        // An outcome of 1 is ignored, so purchased is still null after 200 ms; the same purchase
        // with outcome 0 is handled.
        PurchaseUpdateListener.INSTANCE.onUpdate(BillingOutcome(1), listOf(purchase("")))
        Thread.sleep(200)
        assertNull(PurchaseState.purchased)
        PurchaseUpdateListener.INSTANCE.onUpdate(BillingOutcome(0), listOf(purchase("")))
        awaitPurchased(true)
    }

    @Test
    fun subscriptionInfo() {
        // formatPeriod turns ISO-8601 periods such as P1M and P2W into readable text and an empty
        // period into an empty string.
        assertEquals("1 month", SubInfoProvider.formatPeriod("P1M", context))
        assertEquals("2 weeks", SubInfoProvider.formatPeriod("P2W", context))
        assertEquals("", SubInfoProvider.formatPeriod("", context))
    }
}
