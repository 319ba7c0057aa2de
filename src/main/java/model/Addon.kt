/*
 * Short names for the addon record, its kinds, stickers and images.
 */
package model

typealias Addon = AddonDetails

typealias AddonType = AddonDetails.Status

typealias Sticker = items.AchievementItem

typealias Image = items.ProductItem
