/*
 * Rebuilds Addon models from every stored addon row, fetching each row's tags, stickers and images
 * by its id. It then appends them to the list it shares with AddonDbManager's callback.
 */
package app.addon

import billing.PurchaseState
import com.jalvatia.quarbonus.database.AppDatabase
import model.Addon
import model.AddonType
import model.Image
import model.Sticker

class LoadAddonsJob(
    private val outer: AddonDbManager,
    private val addons: MutableList<Addon>
    ) {

    suspend fun run() {
        val addonsDB = AppDatabase.getInstance(outer.context).addonDao.getAll()
        // There are three child queries per row, so 5 addons cost 1 + 15 = 16 queries.
        val addons = addonsDB.map {
            val tagItems = outer.mapper.context.let { context ->
                AppDatabase.getInstance(context).tagDao.getByAddonId(it.id).map { it.name }
            }
            val stickerItems = outer.mapper.context.let { context ->
                AppDatabase.getInstance(context).stickerDao.getByAddonId(it.id).map {
                    Sticker(it.name, it.path, it.url)
                }
            }
            val imageItems = outer.mapper.context.let { context ->
                AppDatabase.getInstance(context).imageDao.getByAddonId(it.id).map {
                    Image(it.name, it.path, it.url)
                }
            }
            // AddonType.valueOf throws on an unknown stored type. The last flag is true only for
            // premium rows while PurchaseState.purchased is false.
            Addon(AddonType.valueOf(it.type), it.title, it.description, it.author, it.key, it.icon, tagItems, stickerItems, imageItems, it.file, it.size, it.version, PurchaseState.purchased == false && it.premium)
        }
        // Appending starts only after every row is mapped, so a failure while mapping leaves the
        // shared list untouched.
        addons.forEach {
            this.addons.add(it)
        }
    }
}
