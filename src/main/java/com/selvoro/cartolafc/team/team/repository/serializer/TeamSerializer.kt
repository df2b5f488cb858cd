/*
 * Converts a Team to and from JSON for the cache Serializer contract using Gson, creating a new
 * Gson instance on every call.
 */
package com.selvoro.cartolafc.team.team.repository.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.team.team.Team
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object TeamSerializer : Serializer<Team> {

    override fun fromJson(json: String): Team = Gson().fromJson(json, object : TypeToken<Team>() {}.type)

    override fun toJson(data: Team): String = Gson().toJson(data)
}
