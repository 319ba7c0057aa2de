/*
 * Gson model of a skin entry: its title, author and image URLs, field maps, a URL, and the fav
 * list of strings.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class SkinModel(
    @SerializedName("title") val title: String,
    @SerializedName("author") val author: String,
    @SerializedName("imgs") val imageUrls: List<String>,
    @SerializedName("fields") val fields: List<Map<String, String>>,
    @SerializedName("url") val url: String,
    @SerializedName("fav") val favorites: List<String>
)
