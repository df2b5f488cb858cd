/*
 * Posts event parameters to a remote events endpoint and asks the same service whether a given key
 * should be tracked. Both public methods build a request with fixed headers through RequestFactory
 * and pass it to performRequest. performRequest turns the client's callback-based enqueue into a
 * suspending call and parses the response body into the type the caller names. The only state kept
 * between calls is the injected client.
 */
package com.selvoro.obderix.connect.events.data.service

import android.net.Uri
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.events.data.model.EventParameters
import com.selvoro.obderix.connect.events.data.model.ShouldTrackResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.obderix.network.HttpClient
import http.request.RequestFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ResponseParser
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class EventServiceImpl(httpClient: HttpClient) : EventsService {
    private val client: HttpClient = httpClient

    override suspend fun trackEvent(parameters: EventParameters) {
        val url = "https://id-service.example/send/event"
        val uri = Uri.parse(url)
        val gson = Gson()
        val json: JSONObject
        try {
            // Gson serializes the parameters to a string, which is reparsed into a JSONObject
            // before being written back out as the body; a JsonSyntaxException here surfaces as
            // InvalidResponseBodyException.
            json = JSONObject(gson.toJson(parameters))
        } catch (e: JsonSyntaxException) {
            throw  InvalidResponseBodyException()
        }

        val body: RequestBody = json.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        val headers = headersOf("Content-Type", "application/json")


        val request = RequestFactory.builder.post(uri, body, headers)
        // The response is parsed against Unit, so callers get only completion or an exception.
        return performRequest<Unit>(request)
    }

    override suspend fun shouldTrack(key: String): ShouldTrackResponse {
        // The key is inserted as given as the final path segment.
        val url = "https://id-service.example/track/$key"
        val uri = Uri.parse(url)
        val headers = headersOf("Content-Type", "application/json")


        val request = RequestFactory.builder.get2(uri, headers = headers)
        return performRequest<ShouldTrackResponse>(request)
    }

    // Resumes with the parsed response; failures are printed and the continuation resumes with the error.
    private suspend inline fun <reified T> performRequest(request: Request): T {
        // The coroutine stays suspended until the enqueue callback resumes it with a value or an
        // exception.
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.enqueue(request) { result ->
                result.onSuccess { response ->
                    try {
                        // Because the function is inline with a reified T, T::class.java can name
                        // the concrete type for the parser at runtime.
                        cancellableContinuation.resume(ResponseParser().parse(response, T::class.java))
                    } catch (e: Exception) {
                        print(e)
                        cancellableContinuation.resumeWithException(e)
                    }
                }.onFailure { throwable ->
                    print(throwable)
                    cancellableContinuation.resumeWithException(throwable)
                }
            }
        }
    }
}
