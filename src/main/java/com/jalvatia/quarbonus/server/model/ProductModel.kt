/*
 * Gson model of a store item: title, image URL and integer price.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class ProductModel(
        @SerializedName("store_item_title") val title: String,
        @SerializedName("store_item_img") val imgUrl: String,
        @SerializedName("store_item_price") val price: Int
)
