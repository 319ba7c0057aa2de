package app.billing

/**
 * Process-wide purchase state; every caller shares these mutable lists.
 */
object PurchaseStore {
    var lastPurchase: i2.b_2? = null
    val activePurchases = mutableListOf<i2.b_2>()
    val pendingPurchases = mutableListOf<i2.b_2>()
}
