package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvatia.quarbonus.database.TertiaryEntity

@Dao
interface TertiaryDao {
    @Query("SELECT * FROM tags WHERE addonId = :addonId ORDER BY id")
    fun getByAddonId(addonId: Long): List<TertiaryEntity>

    @Insert
    fun insert(items: List<TertiaryEntity>)
}
