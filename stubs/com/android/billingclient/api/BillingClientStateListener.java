// Stands in for the billing client's connection callback.
package com.android.billingclient.api;

import app.billingapi.BillingOutcome;

public interface BillingClientStateListener {
    void onSetupFinished(BillingOutcome result);

    void onDisconnected();
}
