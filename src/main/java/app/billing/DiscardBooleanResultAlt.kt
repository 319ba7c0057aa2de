/*
 * A no-op Boolean callback that AdManager passes when reloading app-open ads.
 */
package app.billing

object DiscardBooleanResultAlt : (Boolean) -> Unit {
    override operator fun invoke(b: Boolean) = Unit
}
