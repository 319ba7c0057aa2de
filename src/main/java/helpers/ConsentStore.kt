package helpers

import billing.PurchaseState

/** The purchased flag under the name MainActivity reads it by. */
object ConsentStore {
    /**
     * Read on every access, so it follows later purchase changes; null stays null.
     */
    val consent: Boolean? get() = PurchaseState.purchased
}
