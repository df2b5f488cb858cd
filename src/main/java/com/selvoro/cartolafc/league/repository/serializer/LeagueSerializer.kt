/*
 * Converts a League to and from JSON with Gson for the cache layer, creating a new Gson instance
 * on every call.
 */
package com.selvoro.cartolafc.league.repository.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.league.League
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object LeagueSerializer : Serializer<League> {

    override fun toJson(data: League): String {
        return Gson().toJson(data)
    }

    override fun fromJson(json: String): League {
        // The anonymous TypeToken subclass captures League's type for Gson's reflective
        // deserialization.
        return Gson().fromJson(json, object : TypeToken<League>() {}.type)
    }
}
