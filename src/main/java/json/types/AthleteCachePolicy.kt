package json.types

import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.cache.Serializer
import tactics.Tactic

/**
 * Stores the cached tactics as JSON; PlayerRoundListToken keeps the list's element type for Gson.
 */
object AthleteCachePolicy : Serializer<List<Tactic>> {

    override fun fromJson(json: String): List<Tactic> = JsonCache.Companion.gson.fromJson(json, PlayerRoundListToken().type)

    override fun toJson(data: List<Tactic>): String = JsonCache.Companion.gson.toJson(data)
}
