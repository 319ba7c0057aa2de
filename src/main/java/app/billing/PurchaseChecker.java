/*
 * Sets the premium flag from the first purchase in a list, then sets ad consent to its negation.
 * Product IDs come from the purchase JSON's productIds array or, failing that, its single
 * productId field. Premium needs the first ID to match BillingManager.productId and the purchase
 * to be acknowledged, with a missing flag counting as acknowledged. An empty list clears premium.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.billingapi.BillingOutcome;
import app.checks.NullChecks;

public final class PurchaseChecker {

    public static final PurchaseChecker INSTANCE = new PurchaseChecker();

    public final void checkPurchases(BillingOutcome billingResult, List p1) {
        NullChecks.checkArgumentNotNull(p1, "p1");
        if (!p1.isEmpty()) {
            Purchase purchase = (Purchase) p1.get(0);

            ArrayList<String> productIds = new ArrayList<>();
            if (purchase.c.has("productIds")) {
                JSONArray ids = purchase.c.optJSONArray("productIds");
                if (ids != null) {
                    for (int i = 0; i < ids.length(); i++) {
                        productIds.add(ids.optString(i));
                    }
                }
            } else if (purchase.c.has("productId")) {
                productIds.add(purchase.c.optString("productId"));
            }

            // A missing purchaseState defaults to 1, and the ternary maps 4 to 2 and every other
            // value to 1, so only state 4 fails this test.
            PremiumStatus.purchased = NullChecks.areEqual(productIds.get(0), BillingManager.productId)
                    && ((Purchase) p1.get(0)).c.optBoolean("acknowledged", true)
                    && (((Purchase) p1.get(0)).c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;
        } else {
            PremiumStatus.purchased = Boolean.FALSE;
        }

        AdManager adManager = AdManager.INSTANCE;
        Boolean purchased = PremiumStatus.purchased;
        NullChecks.checkNotNull(purchased);
        AdManager.adsConsent = !purchased;
    }
}
