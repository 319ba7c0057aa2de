/*
 * Gson model of a badge with its name, image URL and a list of string-to-string stat maps.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class AchievementModel(
        @SerializedName("badge_name") val title: String,
        @SerializedName("badge_img") val imgUrl: String,
        @SerializedName("badge_stats") val stats: List<Map<String, String>>
)
