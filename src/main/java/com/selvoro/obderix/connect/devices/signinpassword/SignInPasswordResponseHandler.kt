/*
 * Turns a sign-in response body into connect tokens, and records authentication failures in
 * analytics and in the log.
 */
package com.selvoro.obderix.connect.devices.signinpassword

import analytics.AnalyticsTracker
import analytics.event.ErrorEvent
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.core.serialization.ObdeRixTokenResponseDeserializer
import com.selvoro.obderix.connect.events.data.model.MonitoringAction
import com.google.gson.GsonBuilder
import okhttp3.Response

internal class SignInPasswordResponseHandler {
    fun parseTokens(response: Response): ObdeRixConnectTokens {
        // A new Gson is built on each call, with ObdeRixTokenResponseDeserializer registered as
        // the reader for ObdeRixConnectTokens.
        val gson = GsonBuilder()
            .registerTypeAdapter(
                ObdeRixConnectTokens::class.java,
                ObdeRixTokenResponseDeserializer()
            )
            .create()
        // Gson returns null for a null or empty body, and that null becomes
        // InvalidResponseBodyException; malformed JSON throws JsonSyntaxException instead.
        // string() consumes the body, so it can be read only once.
        return gson.fromJson(response.body?.string(), ObdeRixConnectTokens::class.java)
            ?: throw InvalidResponseBodyException()
    }

    /**
     * Every failure logs the same authenticate error event whatever its type; only the log line
     * carries the error message.
     */
    fun reportFailure(error: Throwable) {
        AnalyticsTracker.tracker.logError(ErrorEvent(ErrorEventType.AUTHENTICATE_ERROR.value))
        PrintLogger.logger.log(
            MonitoringAction.authenticate.name,
            "Failure: ${error.message}"
        )
    }
}
