package app.cache.json5

import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.position.Position

/**
 * Stores the cached positions as JSON; PositionListToken keeps the list's element type for Gson.
 */
object ListJsonAdapter : Serializer<List<Position>> {

    override fun fromJson(json: String): List<Position> = JsonCache.Companion.gson.fromJson(json, PositionListToken().type)

    override fun toJson(data: List<Position>): String = JsonCache.Companion.gson.toJson(data)
}
