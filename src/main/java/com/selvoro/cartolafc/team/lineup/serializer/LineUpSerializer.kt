/*
 * Converts a LineUp to and from JSON with Gson for the cache Serializer contract, building a fresh
 * Gson on every call so the object keeps no state.
 */
package com.selvoro.cartolafc.team.lineup.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.team.lineup.entity.LineUp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal object LineUpSerializer : Serializer<LineUp> {

    override fun fromJson(json: String): LineUp {
        val jsonType = object : TypeToken<LineUp>() {}.type
        return Gson().fromJson<LineUp>(json, jsonType)
    }

    override fun toJson(data: LineUp): String {
        return Gson().toJson(data)
    }
}
