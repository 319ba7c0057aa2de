package items

/** A game's achievement (model.Sticker): its title, rarity and picture. */
class AchievementItem(val title: String, val rarity: String, val imgUrl: String)
