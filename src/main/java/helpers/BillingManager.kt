/*
 * Lets code in helpers use app.billing.BillingManager by its short name.
 */
package helpers

typealias BillingManager = app.billing.BillingManager
