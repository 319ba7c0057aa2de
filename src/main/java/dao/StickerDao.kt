package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvatia.quarbonus.database.PrimaryEntity

@Dao
interface PrimaryDao {
    @Query("SELECT * FROM stickers WHERE addonId = :addonId ORDER BY id")
    fun getByAddonId(addonId: Long): List<PrimaryEntity>

    @Insert
    fun insert(items: List<PrimaryEntity>)
}
