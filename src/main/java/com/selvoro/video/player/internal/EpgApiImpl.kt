package com.selvoro.video.player.internal

import org.json.JSONObject

/**
 * Asks the EPG service for a transmission's programmes in a window. A failed response gives null;
 * a transport failure or malformed JSON throws.
 */
internal class EpgApiImpl(
    private val scheduleJsonAdapter: JsonMapper<ProgramSchedule>,
    private val httpClient: HttpClient,
    private val baseUrl: String = EPG_URL
) : EpgApi {

    override suspend fun fetchSchedule(transmissionId: Int, window: LongRange): ProgramSchedule? {
        val url = "$baseUrl/transmissions/$transmissionId/programs?start=${window.first}&end=${window.last}"
        val response = httpClient.get(url)
        if (!response.isSuccessful) return null
        return scheduleJsonAdapter.fromJson(JSONObject(response.body))
    }

    companion object {
        const val EPG_URL = "https://epg.example"
    }
}
