/*
 * Converts MatchesEntity to and from JSON text with Gson for the cache layer, creating a new Gson
 * instance on every call.
 */
package com.selvoro.cartolafc.matches.matches

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.domain.MatchesEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MatchesSerializer : Serializer<MatchesEntity> {

    override fun fromJson(json: String): MatchesEntity {
        return Gson().fromJson(json, object : TypeToken<MatchesEntity>() {}.type)
    }

    override fun toJson(data: MatchesEntity): String {
        return Gson().toJson(data)
    }
}
