package converter

import com.google.gson.reflect.TypeToken
import com.selvoro.cartolafc.cache.JsonCache
import substitution.Substitution

/**
 * Cache codec for a list of substitutions, through the cache's shared Gson.
 */
object SubstitutionListConverter : JsonCache<List<Substitution>> {
    private val type = object : TypeToken<List<Substitution>>() {}.type

    override fun fromJson(content: String): List<Substitution> = JsonCache.Companion.gson.fromJson(content, type)

    override fun toJson(item: List<Substitution>): String = JsonCache.Companion.gson.toJson(item)
}
