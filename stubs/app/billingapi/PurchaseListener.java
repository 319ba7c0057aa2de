// Stands in for the billing client's listener of purchase updates.
package app.billingapi;

import java.util.List;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
    void onUpdate(BillingOutcome billingResult, List<Purchase> purchases);
}
