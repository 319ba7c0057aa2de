package app.addon

import android.content.Context
import app.billing.BackgroundTaskExecutor
import com.jalvatia.quarbonus.database.AppDatabase
import items.ItemMapper
import mapper.ModelMapper
import model.Addon
import tags.TagMapper

class AddonDbManager(val context: Context, val dispatcher: BackgroundTaskExecutor, val mapper: ModelMapper, val tagMapper: TagMapper, val stickerMapper: ItemMapper, val imageMapper: ItemMapper) {
    fun deleteAddonFromDb(addon: Addon, callback: () -> Unit) {
        dispatcher.executeBackgroundTask({
            val main = AppDatabase.getInstance(context)
            val secondary = main.secondaryDao
            // Looks up the row id by addon key and deletes that row; callback runs after the
            // background task.
            val addonDbItem = secondary.getIdByKey(addon.key)
            val main1 = AppDatabase.getInstance(context)
            val secondary1 = main1.secondaryDao
            secondary1.deleteById(addonDbItem)
        }, { callback() })
    }

    fun exists(addon: Addon, callback: (Boolean) -> Unit) {
        // Written by the background task and read by the callback, so the callback must run after
        // the task; otherwise it reports false.
        var exists = false
        dispatcher.executeBackgroundTask({
            val main = AppDatabase.getInstance(context)
            val secondary = main.secondaryDao
            exists = secondary.existsByKey(addon.key)
        }) {
            callback(exists)
        }
    }
}
