/*
 * Converts lists of recommendation videos to and from JSON strings with the shared Gson instance
 * from JsonCache, so the cache flow can store them.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.serializer

import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.google.gson.reflect.TypeToken

/**
 * Serializes recommendation videos to cache
 */
object RecommendationSerializer : JsonCache<List<RecommendationVideo>> {

    /**
     * The anonymous TypeToken subclass keeps the List element type, which erasure would otherwise
     * hide from Gson.
     */
    override fun fromJson(json: String): List<RecommendationVideo> =
        JsonCache.Companion.gson.fromJson(json, object : TypeToken<List<RecommendationVideo>>() {}.type)

    override fun toJson(data: List<RecommendationVideo>): String = JsonCache.Companion.gson.toJson(data)
}
