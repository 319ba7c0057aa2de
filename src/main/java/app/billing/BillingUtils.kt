/*
 * Another name for BillingManager; both reach the same object.
 */
package app.billing

typealias BillingUtils = BillingManager
