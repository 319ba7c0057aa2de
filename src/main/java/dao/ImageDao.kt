/*
 * Reads and bulk-inserts the images that belong to one saved addon.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvatia.quarbonus.database.ImageEntity

@Dao
interface ImageDao {
    /**
     * Ordered by id, so rows come back as inserted.
     */
    @Query("SELECT * FROM images WHERE addonId = :addonId ORDER BY id")
    fun getByAddonId(addonId: Long): List<ImageEntity>

    @Insert
    fun insert(items: List<ImageEntity>)
}
