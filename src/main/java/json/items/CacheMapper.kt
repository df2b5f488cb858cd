/*
 * Converts the cached video list to and from JSON with JsonCache's shared Gson.
 */
package json.items

import app.video.Video
import com.selvoro.cartolafc.cache.JsonCache

/**
 * Caches the playlist's video list as JSON.
 */
object CacheMapper : JsonCache<List<Video>> {

    /**
     * ItemListTypeToken keeps the Video element type that erasure would lose.
     */
    override fun fromJson(content: String): List<Video> =
        JsonCache.Companion.gson.fromJson(content, ItemListTypeToken().type)

    override fun toJson(item: List<Video>): String = JsonCache.Companion.gson.toJson(item)
}
