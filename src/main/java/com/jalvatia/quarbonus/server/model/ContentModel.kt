/*
 * Gson model holding the string from the rendered field.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class ContentModel(@SerializedName("rendered") val content: String)
