package items

/** An item of a game's store (model.Image): its title, price and picture. */
class ProductItem(val title: String, val price: Int, val imgUrl: String)
