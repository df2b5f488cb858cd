/*
 * Converts a list of League values to and from JSON with Gson, for the cache's Serializer
 * interface.
 */
package com.selvoro.cartolafc.league.myleagues.repository.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.league.League
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal object MyLeaguesSerializer: Serializer<List<League>> {

    override fun toJson(data: List<League>): String = Gson().toJson(data)

    override fun fromJson(json: String): List<League> {
        // The anonymous TypeToken subclass keeps the League element type, which erasure would drop
        // from a plain List class.
        val typeToken = object : TypeToken<List<League>>() {}
        return Gson().fromJson(json, typeToken.type)
    }
}
