/*
 * Sends a kid update as a JSON PUT to the kids endpoint through an authenticated service template.
 * updateKid serializes the request with Gson, stores the built PUT in a mutable field that
 * createRequest hands out, then calls fetchKidsList. Successful response bodies are ignored. On
 * failure, fail turns HTTP 400 replies into an UpdateKidException before passing the error on to
 * the template's own fail.
 */
package app.kids2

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
import com.selvoro.obderix.connect.kids.updatekidservice.dto.UpdateKidErrorResponse
import com.selvoro.obderix.connect.kids.updatekidservice.dto.UpdateKidRequest
import com.selvoro.obderix.connect.kids.updatekidservice.exception.UpdateKidException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.request.RequestFactory
import kotlinx.coroutines.CancellableContinuation
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

internal class UpdateKidService constructor(
    contextTokenAccessor: ContextTokenAccessor
) : AuthenticatedServiceTemplate<Unit>(contextTokenAccessor),
    KidUpdateService {

    /**
     * The body is discarded because the service result is Unit, so a success carries no data.
     */
    override fun parseResponse(response: Response) {}

    /**
     * Stays null until the first updateKid call, and each call overwrites it, so createRequest
     * always returns the most recent PUT and all callers of one instance share it.
     */
    private var request: Request? = null

    override fun createRequest(): Request? = request

    /**
     * Built once at construction from the environment in the global settings holder, so every
     * update on this instance targets the same URI.
     */
    private val kidsUri: Uri = KidsConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment).buildKidsUri()

    override val operationEventType = OperationEventType.UPDATE_KID
    override val successEventType = SuccessEventType.UPDATE_KID
    override val errorEventType = ErrorEventType.UPDATE_KID_ERROR

    @Throws(
        InvalidResponseBodyException::class,
        JSONException::class
    )
    override suspend fun updateKid(request: UpdateKidRequest) {
        val json = try {
            // Gson writes the DTO to a string and JSONObject re-parses it; a JsonSyntaxException
            // becomes InvalidResponseBodyException, while a JSONException from the parse
            // propagates as declared.
            JSONObject(Gson().toJson(request))
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        this.request = RequestFactory.builder
            .put(kidsUri, json.toString().toRequestBody(mediaType))

        // Runs only after this.request is assigned, so a createRequest call made during it returns
        // the PUT built just above.
        fetchKidsList()
    }

    override fun fail(context: CancellableContinuation<*>, error: Throwable) {
        var updateRequestError: Throwable = error

        // Only a 400 body is parsed as UpdateKidErrorResponse; any other status, such as 404, or
        // any non-HTTP error reaches super.fail unchanged.
        if (error is HttpResponseException && error.response.code == 400) {
            val updateKidError = ResponseParser().parse(error.response, UpdateKidErrorResponse::class.java)
            updateRequestError = UpdateKidException(updateKidError.error)
        }

        super.fail(context, updateRequestError)
    }

}
