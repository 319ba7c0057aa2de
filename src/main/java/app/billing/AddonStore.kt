package app.billing

import model.Addon

/**
 * Process-wide addon state: the addon picked for the addon screen and the free and premium addons the splash loaded; every caller shares these mutable lists.
 */
object AddonStore {
    /**
     * Null until an addon is picked, so readers must handle no selection.
     */
    var selectedAddon: Addon? = null
    val freeAddons = mutableListOf<Addon>()
    val premiumAddons = mutableListOf<Addon>()
}
