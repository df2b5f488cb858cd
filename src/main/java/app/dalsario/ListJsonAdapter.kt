package app.dalsario

import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.dalsario.Status

/**
 * Stores the cached statuses as JSON; DalsaRioListToken keeps the list's element type for Gson.
 */
object ListJsonAdapter : Serializer<List<Status>> {

    override fun fromJson(json: String): List<Status> = JsonCache.Companion.gson.fromJson(json, DalsaRioListToken().type)

    override fun toJson(data: List<Status>): String = JsonCache.Companion.gson.toJson(data)
}
