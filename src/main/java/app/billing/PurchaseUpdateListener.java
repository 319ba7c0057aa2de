/*
 * Handles purchase updates: when the outcome's response code is 0 and a list is present, it starts
 * one PurchaseHandlingTask coroutine per purchase on a scope built from the background dispatcher.
 * Any other response code, or a null list, is ignored, and the premium flag is left unchanged.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billingapi.BillingOutcome;
import app.billingapi.PurchaseListener;
import app.checks.NullChecks;
import app.dispatch.WorkDispatchers;
import app.util.CoroutinesKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PurchaseUpdateListener implements PurchaseListener {

    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    @Override
    public final void onUpdate(BillingOutcome billingResult, List purchases) {
        BillingManager scope = BillingManager.INSTANCE;
        NullChecks.checkParameterNotNull(billingResult, "billingResult");
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                CoroutinesKt.startCoroutine(
                        androidx.appcompat.widget.o_2.a(WorkDispatchers.background), EmptyCoroutineContext.INSTANCE, 1, new PurchaseHandlingTask(purchase, null));
            }
        }
    }
}
