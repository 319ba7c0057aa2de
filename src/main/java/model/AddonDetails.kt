package model

import items.AchievementItem
import items.ProductItem

/**
 * The addon record, one class under several names: the server's posts build it as
 * items.ContentItem, saved favourites and AddonStore as Addon and the addon
 * screen reads it as AddonDetails. The arguments are in Addon's order; in the database, favorites
 * is stored as icon, pictures as tags, achievements as stickers, storeItems as images, online as
 * file, visits as size and updated as version. isFree is the premium flag.
 */
open class AddonDetails(
    val status: Status,
    val title: String,
    val description: String?,
    val author: String,
    val key: String,
    val favorites: String,
    val pictures: List<String>,
    val achievements: List<AchievementItem>,
    val storeItems: List<ProductItem>,
    val online: String?,
    val visits: String?,
    val updated: String?,
    val isFree: Boolean
) {
    /** A game (WITHOUT_UPDATE) shows its stats, achievements and store; a skin (ONLY_UPDATE) hides them. */
    enum class Status { WITHOUT_UPDATE, ONLY_UPDATE }
}
