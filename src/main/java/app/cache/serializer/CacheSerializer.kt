package app.cache.serializer

import app.misario.MisaRioAthlete
import com.selvoro.cartolafc.cache.JsonCache

/**
 * Caches the highlighted athletes (starters and substitutes) as JSON.
 */
object CacheSerializer : JsonCache<List<MisaRioAthlete>> {

    override fun fromJson(content: String): List<MisaRioAthlete> =
        JsonCache.Companion.gson.fromJson(content, AthleteListTypeToken().type)

    override fun toJson(item: List<MisaRioAthlete>): String = JsonCache.Companion.gson.toJson(item)
}
