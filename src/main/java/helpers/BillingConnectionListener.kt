package helpers

import androidx.appcompat.widget.o_2
import app.billing.BillingManager
import app.billing.checkSubscription
import app.billingapi.BillingOutcome
import app.dispatch.WorkDispatchers
import app.util.startCoroutine
import billing.SubInfoProvider
import com.android.billingclient.api.BillingClientStateListener

/**
 * Once the billing client is connected, the subscription is checked and its store details are
 * asked for; an unknown product leaves SubInfoProvider.skuDetails null.
 */
class BillingConnectionListener : BillingClientStateListener {
    override fun onSetupFinished(result: BillingOutcome) {
        // The subscription check runs on the background dispatcher, apart from the store query
        // below; neither one waits for the other.
        o_2.a(WorkDispatchers.background).startCoroutine { checkSubscription() }
        // With no billing client nothing is queried and skuDetails keeps its earlier value.
        BillingManager.billingClient?.querySkuDetails("subs", listOf(BillingManager.productId)) {
            SubInfoProvider.skuDetails = it.firstOrNull()
        }
    }

    override fun onDisconnected() = Unit
}
