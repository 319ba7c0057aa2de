package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvatia.quarbonus.database.QuaternaryEntity

@Dao
interface QuaternaryDao {
    @Query("SELECT * FROM images WHERE addonId = :addonId ORDER BY id")
    fun getByAddonId(addonId: Long): List<QuaternaryEntity>

    @Insert
    fun insert(items: List<QuaternaryEntity>)
}
