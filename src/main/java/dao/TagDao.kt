/*
 * Reads and bulk-inserts the tags that belong to one saved addon.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvatia.quarbonus.database.TagEntity

@Dao
interface TagDao {
    /**
     * Ordered by id, so tags come back as inserted.
     */
    @Query("SELECT * FROM tags WHERE addonId = :addonId ORDER BY id")
    fun getByAddonId(addonId: Long): List<TagEntity>

    @Insert
    fun insert(items: List<TagEntity>)
}
