/*
 * A top-level entry point that delegates straight to BillingUtils.onPurchaseHandled.
 */
package app.billing

fun handlePurchaseCoroutine() = BillingUtils.onPurchaseHandled()
