package app.billing

import androidx.appcompat.widget.o_2
import app.dispatch.WorkDispatchers
import app.util.startCoroutine
import com.android.billingclient.api.b_2

/**
 * The billing client of the process and the subscription it sells.
 */
object BillingManager {
    /**
     * The product id of the subscription; it must match the product set up in the store.
     */
    const val productId = "premium_subscription"

    /**
     * Null until a client is set, so readers check for null.
     */
    var billingClient: b_2? = null

    /**
     * After a purchase the subscription is checked again, so the purchased flag and ads consent follow it.
     */
    fun onPurchaseHandled() = o_2.a(WorkDispatchers.background).startCoroutine { checkSubscription() }
}
