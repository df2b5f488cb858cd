/*
 * Adapts a JSONArray into an (Int) -> JSONObject function that delegates to getJSONObject.
 */
package com.selvoro.video.player.internal

import org.json.JSONArray
import org.json.JSONObject

internal class JsonObjectGetter(private val array: JSONArray) : (Int) -> JSONObject {

    fun getJsonObject(i: Int) = array.getJSONObject(i)

    override fun invoke(i: Int) = getJsonObject(i)
}
