/*
 * Handles the reply to a FastData request. It reads object "q" for the host "h", code "c" and ping
 * time "pt", and optional intervals "i" with "bt" and "exp", then writes them into the plugin's
 * session state. The host is stored with a scheme prefix, and the plugin then generates a view
 * code and is aborted. A malformed reply or one missing a required field pauses the plugin
 * instead.
 */
package app.analytics8

import app.youbora.request.HttpRequest
import com.google.gson.JsonParser
import com.npaw.youbora.lib6.YouboraLog
import java.net.HttpURLConnection

class FastDataResponseParser(private val mPlugin: SessionParamsTransform) : HttpRequest.ResponseListener {
    override fun onResponse(connection: HttpURLConnection, response: String?, responseHeaders: Map<*, *>?) {
        // A null or empty body is only logged: the plugin is neither updated nor paused.
        if (response == null || response.isEmpty()) {
            YouboraLog.c("FastData empty response")
            return
        }

        try {
            var sessionId = ""

            var pingTime = ""
            var hostName = ""
            var beat = ""
            var extra = ""

            // parseString throws on malformed JSON and asJsonObject throws if the root is not an
            // object; both land in the catch below.
            val jsonObject = JsonParser.parseString(response).asJsonObject
            if (jsonObject.has("q")) {
                val jsonQuery = jsonObject["q"].asJsonObject
                if (jsonQuery.has("h")) {
                    hostName = jsonQuery["h"].asString
                }
                if (jsonQuery.has("c")) {
                    sessionId = jsonQuery["c"].asString
                }
                if (jsonQuery.has("pt")) {
                    pingTime = jsonQuery["pt"].asString
                }
                if (jsonQuery.has("i")) {
                    val jsonIntervals = jsonQuery["i"].asJsonObject
                    if (jsonIntervals.has("bt"))
                        beat = jsonIntervals["bt"].asString
                    if (jsonIntervals.has("exp"))
                        extra = jsonIntervals["exp"].asString
                }
            } else {
                throw Exception("Invalid response format")
            }

            // Only host, code and ping time are required; the intervals fall back to defaults
            // later.
            if (hostName.isEmpty() || sessionId.isEmpty() || pingTime.isEmpty()) {
                throw Exception("Invalid host, code or ping time")
            }


            if (mPlugin.sessionState == null) {
                mPlugin.sessionState = SessionParamsTransform.SessionState()
            }

            val sessionState = mPlugin.sessionState!!
            sessionState.sessionId = sessionId

            val secure = mPlugin.plugin.options?.M ?: true

            sessionState.code = "${if (secure) "https://" else "http://"}$hostName"

            // toInt throws NumberFormatException for values like "1.5", which is caught and pauses
            // the plugin even though sessionId is already written.
            sessionState.pingTime = pingTime.toInt()
            // Both a missing and an empty "bt" give 30; "exp" likewise gives 300.
            sessionState.beatTime = if (beat.isEmpty()) 30 else beat.toInt()
            sessionState.extraTime = if (extra.isEmpty()) 300 else extra.toInt()

            // Runs only after every session field above is set.
            mPlugin.generateViewCode()

            YouboraLog.d("FastData '$sessionId' is ready.")

            mPlugin.abort()
        } catch (e: Exception) {
            mPlugin.paused = true
            YouboraLog.c("FastData response is wrong.")
            YouboraLog.b(e)
        }

    }
}
