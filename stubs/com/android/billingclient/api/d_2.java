// Stands in for the billing client's purchase query: asks the client for the purchases of a type
// and hands the result to the checker.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.billing.PurchaseChecker;
import app.billingapi.BillingOutcome;

public final class d_2 implements Callable<Void> {
    private final b_2 client;
    private final PurchaseChecker checker;

    /**
     * The type is ignored; all purchases are reported.
     */
    public d_2(b_2 client, String type, PurchaseChecker checker) {
        this.client = client;
        this.checker = checker;
    }

    @Override
    public Void call() {
        checker.checkPurchases(new BillingOutcome(0), new ArrayList<>(client.purchases));
        return null;
    }
}
