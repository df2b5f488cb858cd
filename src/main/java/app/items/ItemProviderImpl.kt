package app.items

import app.ornament.CustomOrnament
import app.ornament2.OrnamentCatalog
import items.ItemProvider

/**
 * Reads the ornaments from the catalog on every call.
 */
class ItemProviderImpl(private val catalog: OrnamentCatalog) : ItemProvider {
    override fun get(): List<CustomOrnament> = catalog.items
}
