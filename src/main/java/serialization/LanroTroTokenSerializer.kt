package serialization

import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import lanrotro.token.LanroTroListToken

/**
 * Cache codec for the Mastercat athlete info list, through the cache's shared Gson and the list's
 * type token.
 */
object LanroTroTokenSerializer : JsonCache<List<MasterCatLanroTro>> {
    override fun fromJson(content: String): List<MasterCatLanroTro> =
        JsonCache.Companion.gson.fromJson(content, LanroTroListToken().type)

    override fun toJson(item: List<MasterCatLanroTro>): String = JsonCache.Companion.gson.toJson(item)
}
