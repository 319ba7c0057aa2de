/*
 * Gson model of an addon entry, with its title, author, image URLs, description and URL, plus
 * nested badges, store items and stat maps.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class AddonModel(
    @SerializedName("title") val title: String,
    @SerializedName("author") val author: String,
    @SerializedName("imgs") val imageUrls: List<String>,
    @SerializedName("like") val likes: List<String>,
    @SerializedName("dislike") val dislikes: List<String>,
    @SerializedName("description") val description: String,
    @SerializedName("url") val url: String,
    @SerializedName("badges") val achievements: List<AchievementModel>,
    @SerializedName("store") val products: List<ProductModel>,
    @SerializedName("stats") val stats: List<Map<String, String>>
)
