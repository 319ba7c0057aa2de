/*
 * A no-op Boolean callback that AdManager passes when reloading interstitials.
 */
package app.billing

object DiscardBooleanResult : (Boolean) -> Unit {
    override operator fun invoke(b: Boolean) = Unit
}
