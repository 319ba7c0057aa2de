/*
 * Gson wrapper that reads the nested content object.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class PostContentModel(@SerializedName("content") val contentModel: ContentModel)
