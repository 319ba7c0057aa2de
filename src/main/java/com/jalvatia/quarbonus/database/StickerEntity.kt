/*
 * Room row of an addon sticker; indexing addonId keeps the cascading delete and per-addon queries
 * from scanning the table.
 */
package com.jalvatia.quarbonus.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A sticker of a saved addon; deleted with it. */
@Entity(tableName = "stickers", indices = [Index("addonId")],
    foreignKeys = [ForeignKey(entity = AddonEntity::class, parentColumns = ["id"], childColumns = ["addonId"], onDelete = ForeignKey.CASCADE)])
/**
 * Inserted with id 0, Room lets SQLite assign the key.
 */
class StickerEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val addonId: Long,
    val name: String,
    val path: String,
    val url: String
)
