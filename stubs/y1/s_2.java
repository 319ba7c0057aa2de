// Stands in for the billing client's fixed results: m the service is disconnected, f a developer
// error.
package y1;

import app.billingapi.BillingOutcome;

public final class s_2 {
    public static final BillingOutcome m = new BillingOutcome(-1);
    public static final BillingOutcome f = new BillingOutcome(5);
}
