/*
 * Sends an authenticated POST that creates a kid account and reports it through the CREATE_KID
 * operation, success and error event types. createKid serializes the CreateKidRequest to JSON,
 * stores the built Request in a field and then calls fetchKidsList. createRequest hands that
 * stored Request out, so createKid must run before it is asked for. Success bodies are ignored. A
 * 400 failure becomes a CreateKidException carrying the server's error before it reaches the
 * inherited fail handling.
 */
package kids

import android.net.Uri
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.obderix.connect.kids.KidsConfiguration
import com.selvoro.obderix.connect.kids.createkidservice.dto.CreateKidErrorResponse
import com.selvoro.obderix.connect.kids.createkidservice.dto.CreateKidRequest
import com.selvoro.obderix.connect.kids.createkidservice.exception.CreateKidException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.request.RequestFactory
import network.ResponseParser
import kotlinx.coroutines.CancellableContinuation
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Typed to Unit because a successful creation yields no parsed value, which parseResponse below
 * matches.
 */
class CreateKidService(tokenAccessor: ContextTokenAccessor) :
    AuthenticatedServiceTemplate<Unit>(tokenAccessor), CreateKidContract {

    /**
     * Null until createKid runs; each call replaces it, so createRequest returns the request from
     * the most recent createKid.
     */
    private var request: Request? = null
    /**
     * Resolved once per instance, at construction, from the environment in the global settings
     * holder.
     */
    val uri: Uri =
        KidsConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment).buildKidsUri()
    override val operationEventType: OperationEventType = OperationEventType.CREATE_KID
    override val successEventType: SuccessEventType = SuccessEventType.CREATE_KID
    override val errorEventType: ErrorEventType = ErrorEventType.CREATE_KID_ERROR

    override suspend fun createKid(request: CreateKidRequest) {
        val requestFactory = RequestFactory.builder
        this.request = requestFactory.post(
            uri,
            getJSONObject(request).toString().toRequestBody(JSON_MEDIA_TYPE.toMediaTypeOrNull())
        )

        // Runs only after this.request is assigned, because createRequest reads that field.
        fetchKidsList()
    }

    override fun createRequest(): Request? = request

    /**
     * The response body is not read; completing without an error is the whole result.
     */
    override fun parseResponse(response: Response) = Unit

    override fun fail(coroutineScope: CancellableContinuation<*>, throwable: Throwable) {
        val exception = if (throwable is HttpResponseException) {
            val responseCode = throwable.response.code
            // Only a 400 has its body decoded. For example, a 400 becomes CreateKidException with
            // the error from CreateKidErrorResponse, while a 500 or a non-HTTP throwable passes
            // through unchanged.
            if (responseCode == RESPONSE_CODE_BAD_REQUEST) {
                CreateKidException(ResponseParser().parse(
                    throwable.response,
                    CreateKidErrorResponse::class.java
                ).error)
            } else {
                throwable
            }
        } else {
            throwable
        }
        super.fail(coroutineScope, exception)
    }

    private fun getJSONObject(request: CreateKidRequest): JSONObject {
        return try {
            // Gson turns the DTO into a JSON string, which is parsed into a JSONObject and
            // stringified again for the request body.
            JSONObject(Gson().toJson(request))
        } catch (e: JsonSyntaxException) {
            // A JsonSyntaxException here is reported as InvalidResponseBodyException, so callers
            // see one exception type when the body cannot be produced.
            throw InvalidResponseBodyException()
        }
    }

    companion object {
        private const val RESPONSE_CODE_BAD_REQUEST = 400
        private const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"
    }
}
