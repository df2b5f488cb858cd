/*
 * Converts a Regulation to and from JSON text with Gson, so the cache layer can store it through
 * the Serializer interface.
 */
package com.selvoro.cartolafc.league.regulation.repository.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.league.regulation.Regulation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RegulationSerializer : Serializer<Regulation> {
    /**
     * A new Gson is built on each call, and the anonymous TypeToken subclass supplies the
     * Regulation type.
     */
    override fun fromJson(json: String): Regulation = Gson().fromJson(json, object : TypeToken<Regulation>() {}.type)

    override fun toJson(data: Regulation): String = Gson().toJson(data)
}
