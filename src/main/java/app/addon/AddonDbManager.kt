/*
 * Saves, removes, checks and loads addons in the app database. Each database step runs as a
 * BackgroundTaskExecutor task with a completion lambda. Results cross from the task to its
 * completion through captured state: a shared list for loads, and local variables for the error
 * and the existence flag. Every method therefore relies on the completion running after its task
 * has ended.
 */
package app.addon

import android.content.Context
import app.billing.BackgroundTaskExecutor
import com.jalvatia.quarbonus.database.AppDatabase
import com.jalvatia.quarbonus.database.StickerEntity
import com.jalvatia.quarbonus.database.ImageEntity
import com.jalvatia.quarbonus.database.AddonEntity
import com.jalvatia.quarbonus.database.TagEntity
import items.ItemMapper
import mapper.ModelMapper
import model.Addon
import tags.TagMapper

class AddonDbManager(val context: Context, val dispatcher: BackgroundTaskExecutor, val mapper: ModelMapper, val tagMapper: TagMapper, val stickerMapper: ItemMapper, val imageMapper: ItemMapper) {
    /** Gives onFinish the saved addons, on the main thread. */
    fun loadAddons(onFinish: (List<Addon>) -> Unit) {
        // The same list object goes to the job, which appends to it, and to the callback, which
        // reads it afterwards. A fresh list per call keeps concurrent loads apart.
        val addons = mutableListOf<Addon>()
        dispatcher.executeBackgroundTask({ LoadAddonsJob(this, addons).run() }, LoadAddonsCallback(onFinish, addons))
    }

    /** As loadAddons(onFinish), but a failed load is given to onError instead. */
    fun loadAddons(onFinish: (List<Addon>) -> Unit, onError: (Throwable) -> Unit) {
        val addons = mutableListOf<Addon>()
        var error: Throwable? = null
        dispatcher.executeBackgroundTask({
            try {
                LoadAddonsJob(this, addons).run()
            } catch (e: Exception) {
                // Only Exception is caught. The stored error makes the completion call onError
                // instead of onFinish.
                error = e
            }
        }) {
            val failure = error
            if (failure != null) onError(failure) else LoadAddonsCallback(onFinish, addons).invoke()
        }
    }

    /** Saves the addon with its tags, stickers and images; callback runs after the task. */
    fun addAddonToDb(addon: Addon, callback: () -> Unit) {
        dispatcher.executeBackgroundTask({
            val database = AppDatabase.getInstance(context)
            // The row id returned here is the foreign key for the tag, sticker and image rows, so
            // this insert has to come first.
            val id = database.addonDao.insert(AddonEntity(0, addon.status.name, addon.title, addon.description, addon.author, addon.key, addon.favorites, addon.online, addon.visits, addon.updated, addon.isFree))
            database.tagDao.insert(addon.pictures.map { TagEntity(0, id, it) })
            database.stickerDao.insert(addon.achievements.map { StickerEntity(0, id, it.title, it.rarity, it.imgUrl) })
            database.imageDao.insert(addon.storeItems.map { ImageEntity(0, id, it.title, it.price, it.imgUrl) })
        }, { callback() })
    }

    fun deleteAddonFromDb(addon: Addon, callback: () -> Unit) {
        dispatcher.executeBackgroundTask({
            val addonDao = AppDatabase.getInstance(context).addonDao
            // The delete goes by row id, so the key is first turned into one.
            addonDao.deleteById(addonDao.getIdByKey(addon.key))
        }, { callback() })
    }

    fun exists(addon: Addon, callback: (Boolean) -> Unit) {
        // Written in the task and read in the completion. The callback sees the lookup's result
        // only because the completion runs after the task.
        var exists = false
        dispatcher.executeBackgroundTask({
            exists = AppDatabase.getInstance(context).addonDao.existsByKey(addon.key)
        }) {
            callback(exists)
        }
    }
}
