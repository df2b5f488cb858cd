/*
 * Converts a list of Challenge entities to and from a JSON string through Gson, as the Serializer
 * that the cache layer uses for challenge lists.
 */
package com.selvoro.cartolafc.challenge.repository.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal object AuthChallengesSerializer : Serializer<List<Challenge>> {

    override fun toJson(data: List<Challenge>): String {
        return Gson().toJson(data)
    }

    override fun fromJson(json: String): List<Challenge> {
        // The anonymous TypeToken keeps the full List<Challenge> type at runtime, so Gson builds
        // Challenge elements instead of generic maps.
        return Gson().fromJson<List<Challenge>>(
            json,
            object : TypeToken<List<Challenge>>() {}.type
        )
    }
}
