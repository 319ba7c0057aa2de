/*
 * Gson model reading the posts field as a list of integers.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class PostsModel(@SerializedName("posts") val posts: List<Int>)
