/*
 * Turns the settings JSON into RemoteSettings, each key of the required "features" object becoming
 * a Boolean switch; a missing "features" object throws JSONException.
 */
package com.selvoro.video.player.internal

import org.json.JSONObject

internal class SettingsParser : JsonMapper<RemoteSettings> {
    override fun fromJson(target: JSONObject): RemoteSettings = with(target) {
        val features = getJSONObject("features")
        // A missing or empty experiment gives null.
        val experiment = optString("experiment").takeIf { it.isNotEmpty() }
        val featuresMap = features.keys().asSequence().associateWith { key ->
            features.getBoolean(key)
        }
        RemoteSettings(featuresMap, experiment)
    }
}
