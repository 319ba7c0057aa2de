/*
 * Room queries over the saved addons table.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvatia.quarbonus.database.AddonEntity

@Dao
interface AddonDao {
    @Query("SELECT * FROM addons ORDER BY id")
    fun getAll(): List<AddonEntity>

    /**
     * The column is backquoted because KEY is an SQL keyword; with no matching row the result is
     * 0.
     */
    @Query("SELECT id FROM addons WHERE `key` = :key")
    fun getIdByKey(key: String): Long

    @Query("DELETE FROM addons WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * EXISTS gives 0 or 1, read as a Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM addons WHERE `key` = :key)")
    fun existsByKey(key: String): Boolean

    /** Returns the new row's id. */
    @Insert
    fun insert(addon: AddonEntity): Long
}
