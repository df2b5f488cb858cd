/*
 * Sends an authenticated heartbeat POST for a session and turns any failed response into one of
 * three exceptions. On success the response body is never read, and the method just returns. On
 * failure the body is parsed first, and only then are the status code and error type checked.
 */
package com.selvoro.video.player.internal

import org.json.JSONObject

internal class HeartbeatClient(
    private val httpClient: HttpClient,
    private val jsonAdapter: JsonMapper<@JvmSuppressWildcards HeartbeatResponse>
) : HeartbeatSender {

    override suspend fun sendHeartbeat(baseUrl: String, session: String) {
        val url = heartbeatUrl(baseUrl)
        val headers = mapOf("Authorization" to "Bearer $session")
        val response = httpClient.post(url = url, headers = headers)
        if (!response.isSuccessful) {
            // A body that is not valid JSON ends here with HeartbeatParseException, so the two
            // checks below are never reached for it.
            val heartbeat = parseHeartbeat(json = response.body)
            // Both conditions must hold: a 403 with any other errorType, or a null parse result,
            // falls through to SimultaneousAccessResponseException.
            if (response.rawResponse.code == 403 && heartbeat?.errorType == "simultaneous-access-exceeded") {
                throw SimultaneousAccessExceededException()
            } else {
                throw SimultaneousAccessResponseException()
            }
        }
    }

    private fun parseHeartbeat(json: String) = try {
        jsonAdapter.fromJson(JSONObject(json))
    } catch (e: Exception) {
        // Any failure in building the JSONObject or in mapping it is replaced by this exception,
        // and the original cause is not kept.
        throw HeartbeatParseException()
    }

    /**
     * Returns the endpoint URL for the heartbeat call.
     */
    private fun heartbeatUrl(baseUrl: String) = "$baseUrl/heartbeat"

    internal class SimultaneousAccessExceededException : Exception("Simultaneous access exceeded exception")
    internal class SimultaneousAccessResponseException : Exception("Couldn't receive a successful response from SimultaneousAccessApi")
    internal class HeartbeatParseException : Exception("Couldn't parse HeartBeat json exception")
}
