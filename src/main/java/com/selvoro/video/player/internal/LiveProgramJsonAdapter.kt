package com.selvoro.video.player.internal

import org.json.JSONArray
import org.json.JSONObject

/**
 * A [JsonMapper] for one [LiveProgram] of the EPG schedule. Missing ids and names give null;
 * missing start or end times throw JSONException.
 */
internal class LiveProgramJsonAdapter : JsonMapper<LiveProgram> {

    override fun fromJson(target: JSONObject): LiveProgram = with(target) {
        LiveProgram(
            channelId = optIntOrNull("channel_id"),
            channel = optStringOrNull("channel"),
            programId = optIntOrNull("program_id"),
            program = optStringOrNull("program"),
            startTime = getLong("start_time"),
            endTime = getLong("end_time")
        )
    }

    override fun fromJsonArray(target: JSONArray): Array<LiveProgram> =
        Array(target.length()) { fromJson(target.getJSONObject(it)) }

    private fun JSONObject.optIntOrNull(key: String) = if (has(key) && !isNull(key)) getInt(key) else null

    private fun JSONObject.optStringOrNull(key: String) = if (has(key) && !isNull(key)) getString(key) else null
}
