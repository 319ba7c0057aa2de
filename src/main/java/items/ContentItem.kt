package items

import model.AddonDetails

/** The addon record as ObjectContentHandler builds it, its arguments in the post's order. */
class ContentItem(
    type: AddonDetails.Status, title: String, author: String, description: String?, url: String,
    favorites: String, imageUrls: List<String>, achievements: List<AchievementItem>, products: List<ProductItem>,
    active: String?, visits: String?, updated: String?, flag: Boolean
) : AddonDetails(type, title, description, author, url, favorites, imageUrls, achievements, products, active, visits, updated, flag)
