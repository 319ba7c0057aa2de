/*
 * Gson wrapper that reads the nested content object.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class AppModel(@SerializedName("content") val contentModel: ContentModel)
