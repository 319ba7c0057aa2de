/*
 * Reads and bulk-inserts the stickers that belong to one saved addon.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvatia.quarbonus.database.StickerEntity

@Dao
interface StickerDao {
    /**
     * Ordered by id, so rows come back as inserted.
     */
    @Query("SELECT * FROM stickers WHERE addonId = :addonId ORDER BY id")
    fun getByAddonId(addonId: Long): List<StickerEntity>

    @Insert
    fun insert(items: List<StickerEntity>)
}
