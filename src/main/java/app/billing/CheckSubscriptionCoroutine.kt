/*
 * Runs a subscription purchase query and hands each outcome to PurchaseChecker.
 */
package app.billing

import android.text.TextUtils

suspend fun checkSubscription() {
    val client = BillingUtils.billingClient as com.android.billingclient.api.b_2
    // Each branch ends in a checkPurchases call with different arguments. The last branch calls it
    // only when client.g returns null, and in that case it passes client.f().
    if (!client.a()) PurchaseChecker.INSTANCE.checkPurchases(y1.s_2.m, s4.o_2.d) else if (TextUtils.isEmpty("subs")) {
        s4.a_2.f("BillingClient", "Please provide a valid SKU type.")
        PurchaseChecker.INSTANCE.checkPurchases(y1.s_2.f, s4.o_2.d)
    } else if (client.g(
            com.android.billingclient.api.d_2(client, "subs", PurchaseChecker.INSTANCE),
            30000L,
                y1.x_2(PurchaseChecker.INSTANCE),
            client.d()
        ) == null) PurchaseChecker.INSTANCE.checkPurchases(client.f(), s4.o_2.d)
}
