package postroundcache

import app.minelia.cache.MineLiaTypeToken
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.minelia.repository.MineLiaResponse

/**
 * Stores the cached post-round response as JSON; MineLiaTypeToken keeps its type for Gson.
 */
object MineLiaSerializer : JsonCache<MineLiaResponse> {

    override fun fromJson(content: String): MineLiaResponse =
        JsonCache.Companion.gson.fromJson(content, MineLiaTypeToken().type)

    override fun toJson(item: MineLiaResponse): String = JsonCache.Companion.gson.toJson(item)
}
