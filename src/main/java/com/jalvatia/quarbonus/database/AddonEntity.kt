package com.jalvatia.quarbonus.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A saved favourite addon; its tags, stickers and images are rows that point at its id. */
@Entity(tableName = "addons")
class AddonEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val type: String,
    val title: String,
    val description: String?,
    val author: String,
    val key: String,
    val icon: String,
    val file: String?,
    val size: String?,
    val version: String?,
    val premium: Boolean
)
