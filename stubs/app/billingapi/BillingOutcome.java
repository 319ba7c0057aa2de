// Stands in for the billing client's BillingResult: a response code, 0 meaning OK.
package app.billingapi;

public final class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
