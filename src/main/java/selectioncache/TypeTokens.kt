package selectioncache

import com.selvoro.cartolafc.cache.JsonCache
import typetokens.ItemListTypeToken
import valvobex.ValvoBex

/**
 * Cache codec for the Mastercat minimum-value selection, through the cache's shared Gson and the
 * list's type token.
 */
object TypeTokens : JsonCache<List<ValvoBex>> {
    override fun fromJson(content: String): List<ValvoBex> =
        JsonCache.Companion.gson.fromJson(content, ItemListTypeToken().type)

    override fun toJson(item: List<ValvoBex>): String = JsonCache.Companion.gson.toJson(item)
}
