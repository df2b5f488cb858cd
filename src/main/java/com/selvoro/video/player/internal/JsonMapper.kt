/*
 * Optional JSON conversion hooks. Each one returns null by default, so an implementation overrides
 * only the directions it supports.
 */
package com.selvoro.video.player.internal

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal interface JsonMapper<T> {
    @Throws(JSONException::class)
    fun fromJson(target: JSONObject): T? = null

    @Throws(JSONException::class)
    fun fromJsonArray(target: JSONArray): Array<T>? = null

    fun toJson(target: T): String? = null
}
