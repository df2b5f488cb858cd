package com.selvoro.video.player.internal

import org.json.JSONObject

/**
 * Reads the A/B service's choice for the player's experiment: the first entry of "experiments",
 * as its name and the alternative chosen. No entry gives null; a malformed entry throws
 * JSONException.
 */
internal class ExperimentParser : JsonMapper<Pair<String, String>> {
    override fun fromJson(target: JSONObject): Pair<String, String>? {
        val chosen = target.optJSONArray("experiments")?.optJSONObject(0) ?: return null
        return chosen.getString("name") to chosen.getString("alternative")
    }
}
