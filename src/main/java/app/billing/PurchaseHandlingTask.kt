package app.billing

import com.android.billingclient.api.Purchase
import w8.a0_2
import kotlin.coroutines.Continuation

/**
 * The block PurchaseUpdateListener starts for each purchase: the purchase is handled through
 * handlePurchaseCoroutine.
 */
class PurchaseHandlingTask(val purchase: Purchase, completion: Continuation<Any?>?) : suspend (a0_2) -> Any? {
    /**
     * Suspends until handlePurchaseCoroutine finishes, and gives back its result.
     */
    override suspend fun invoke(scope: a0_2): Any? = handlePurchaseCoroutine()
}
