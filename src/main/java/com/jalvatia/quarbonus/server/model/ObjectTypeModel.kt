/*
 * Gson model reading one string from the object_type field.
 */
package com.jalvatia.quarbonus.server.model

import com.google.gson.annotations.SerializedName

class ObjectTypeModel(
    @SerializedName("object_type") val objectType: String
)
