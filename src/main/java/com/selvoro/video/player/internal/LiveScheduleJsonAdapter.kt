package com.selvoro.video.player.internal

import org.json.JSONArray
import org.json.JSONObject

/**
 * A [JsonMapper] for the [ProgramSchedule] class
 *
 * @property liveProgramJsonAdapter the adapter for parsing each of the [LiveProgram] inside the overall json
 */
internal class LiveScheduleJsonAdapter(
    private val liveProgramJsonAdapter: JsonMapper<LiveProgram>
) : JsonMapper<ProgramSchedule> {

    /**
     * Arrays of schedules are not supported, and this always returns null.
     */
    override fun fromJsonArray(target: JSONArray): Array<ProgramSchedule>? = null

    override fun fromJson(target: JSONObject): ProgramSchedule? = parsePrograms(target)?.let { ProgramSchedule(programs = it) }

    /**
     * A missing "programs" key, a non-array value or an exception from the program adapter all
     * give null, and fromJson then returns null.
     */
    private fun parsePrograms(target: JSONObject): Array<LiveProgram>? = if (target.has("programs"))
        runCatching {
            liveProgramJsonAdapter.fromJsonArray(target.getJSONArray("programs"))
        }.getOrNull()
    else null
}
