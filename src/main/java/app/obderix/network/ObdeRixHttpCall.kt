/*
 * Sends requests through the shared OkHttp client with identifying headers and an optional
 * per-call timeout, and turns OkHttp callbacks into a Result. enqueue picks a timeout, copies the
 * request with four framework headers, and enqueues it with a ResponseCallback. That callback
 * tracks an analytics error event for I/O failures and non-2xx responses, wrapping them as
 * NetworkException or HttpResponseException. Successful responses pass through unchanged.
 */
package app.obderix.network

import android.os.Build
import androidx.annotation.VisibleForTesting
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import analytics.AnalyticsTracker
import events.ErrorEvent
import app.obderix.client.SharedHttpClient
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import com.selvoro.obderix.connect.core.networking.error.NetworkException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

public class ObdeRixHttpCall @VisibleForTesting internal constructor(
    @VisibleForTesting internal val callTimeoutMillis: Long
) : HttpClient {

    /**
     * Zero turns off the explicit timeout, so the settings value is used if it is positive.
     */
    public constructor() : this(0)

    override fun enqueue(request: Request, callback: (Result<Response>) -> Unit) {
        SharedHttpClient.client
            .let {
                // Timeout priority: a callTimeoutMillis of 5000 wins over any setting. With 0 and
                // a requestTimeOut of 3000, 3000 is used. When both are 0 or negative, the shared
                // client's own settings stay in force.
                when {
                    callTimeoutMillis > 0 -> {
                        it.newBuilder()
                            .callTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS)
                            .build()
                    }
                    GloboIdSettingsHolder.obdeRixSettings.requestTimeOut > 0 -> {
                        it.newBuilder()
                            .callTimeout(GloboIdSettingsHolder.obdeRixSettings.requestTimeOut, TimeUnit.MILLISECONDS)
                            .build()
                    }
                    else -> it
                }
            }
            .newCall(
                request.newBuilder()
                    .addHeader("X-OBDERIX-CONNECT-FRAMEWORK-VERSION", "2.3.3")
                    .addHeader("X-OBDERIX-CONNECT-SYSTEM-VERSION", Build.VERSION.RELEASE)
                    .addHeader("X-OBDERIX-CONNECT-PLATFORM", "Android ${Build.MODEL.orEmpty()}")
                    .addHeader("X-OBDERIX-CONNECT-APP-ID", GloboIdSettingsHolder.obdeRixSettings.appId)
                    .build()
            )
            .enqueue(ResponseCallback(callback))
    }

    @VisibleForTesting
    internal class ResponseCallback(private val function: (Result<Response>) -> Unit) : Callback {

        /**
         * Connection-level failures that produce no HTTP status arrive here.
         */
        override fun onFailure(call: Call, e: IOException) {
            AnalyticsTracker.track(ErrorEvent(ErrorEventType.HTTP_REQUEST_ERROR.value))
            function(Result.failure(NetworkException(e)))
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response when the callback returns, so callers must read the body
            // inside the callback, not afterwards.
            response.use {
                when {
                    response.isSuccessful -> function(Result.success(response))
                    else -> {
                        val value = ErrorEventType.HTTP_REQUEST_ERROR.value
                        HttpResponseException(response)
                        AnalyticsTracker.track(ErrorEvent(value))
                        function(Result.failure(HttpResponseException(response)))
                    }
                }
            }
        }
    }
}
