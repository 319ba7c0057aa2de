package helpers

import androidx.appcompat.widget.o_2
import app.billing.checkSubscription
import app.billingapi.BillingOutcome
import app.dispatch.WorkDispatchers
import app.util.startCoroutine
import com.android.billingclient.api.BillingClientStateListener

/**
 * Once the billing client is connected, the subscription is checked.
 */
class BillingConnectionListener : BillingClientStateListener {
    override fun onSetupFinished(result: BillingOutcome) {
        o_2.a(WorkDispatchers.background).startCoroutine { checkSubscription() }
    }

    override fun onDisconnected() = Unit
}
