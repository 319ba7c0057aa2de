package billing

/**
 * Whether the subscription is purchased: null until the billing check answers. Java writes it
 * as app.billing.PremiumStatus.purchased (a subclass, so the same static field), MainActivity
 * reads it as helpers.ConsentStore.consent.
 */
open class PurchaseState {
    companion object {
        @JvmField
        var purchased: Boolean? = null
    }
}
