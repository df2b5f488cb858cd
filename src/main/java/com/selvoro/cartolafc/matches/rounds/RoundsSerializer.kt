/*
 * Converts round lists to and from JSON with Gson for the cache Serializer.
 */
package com.selvoro.cartolafc.matches.rounds

import com.selvoro.cartolafc.cache.Serializer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RoundsSerializer : Serializer<List<Round>> {
  override fun toJson(data: List<Round>): String {
    return Gson().toJson(data)
  }
  override fun fromJson(json: String): List<Round> {
    // The anonymous TypeToken subclass keeps the List<Round> element type that erasure would lose.
    return Gson().fromJson(json, object : TypeToken<List<Round>>() {}.type)
  }
}
