// Stands in for the billing client's SkuDetails of a subscription: price, period and a() the
// other period that SubFragment formats.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String price;
    private final String subscriptionPeriod;
    private final String otherPeriod;

    public SkuDetails(String price, String subscriptionPeriod, String otherPeriod) {
        this.price = price;
        this.subscriptionPeriod = subscriptionPeriod;
        this.otherPeriod = otherPeriod;
    }

    public String getPrice() {
        return price;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String a() {
        return otherPeriod;
    }
}
