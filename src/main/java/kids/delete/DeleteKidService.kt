/*
 * Deletes a kid through an authenticated DELETE request whose JSON body is built from a
 * DeleteKidRequest. deleteKid serializes the request, stores the resulting Request in a field,
 * then calls the inherited fetchKidsList. createRequest returns that field, so it is null until
 * deleteKid has run, and each later call replaces it. The response body is ignored, and fail turns
 * a 400 reply into a DeleteKidException before passing the error on.
 */
package kids.delete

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
import com.selvoro.obderix.connect.kids.deletekidservice.dto.DeleteKidRequest
import com.selvoro.obderix.connect.kids.deletekidservice.exception.DeleteKidException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.request.RequestFactory
import kotlinx.coroutines.CancellableContinuation
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import unnamed.DeleteKidErrorResponse

class DeleteKidService(tokenAccessor: ContextTokenAccessor) :
    AuthenticatedServiceTemplate<Unit>(tokenAccessor),
    DeleteKidContract {

    /**
     * Built once per instance from the environment configured when the service is constructed.
     */
    private val endpoint: Uri =
        KidsConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment).buildKidsUri()

    private var request: Request? = null

    override val operationEventType: OperationEventType = OperationEventType.DELETE_KID
    override val successEventType: SuccessEventType = SuccessEventType.DELETE_KID
    override val errorEventType: ErrorEventType = ErrorEventType.DELETE_KID_ERROR

    override suspend fun deleteKid(request: DeleteKidRequest) {
        // Gson serializes the request, and the string is reparsed into a JSONObject; a
        // JsonSyntaxException is reported as InvalidResponseBodyException.
        val json = try {
            val gson = Gson()
            val gsonString = gson.toJson(request)

            JSONObject(gsonString)
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }

        // If the media type string fails to parse, this is null and the body carries no content
        // type.
        val deleteMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = json.toString().toRequestBody(deleteMediaType)

        this.request = RequestFactory.builder.delete(endpoint, body = requestBody)

        // The stored request must be in place before this call.
        fetchKidsList()
    }

    override fun createRequest(): Request? {
        return request
    }

    /**
     * Success carries no data, so the response is not read.
     */
    override fun parseResponse(response: Response): Unit = Unit

    override fun fail(callback: CancellableContinuation<*>, error: Throwable) {
        var updatedError = error
        // Only a 400 response has its body parsed into DeleteKidErrorResponse and its error field
        // wrapped. Any other status, such as 500, or any non-HTTP error reaches super.fail
        // unchanged.
        if (error is HttpResponseException) {
            if (error.response.code == 400) {
                val parser = ResponseParser()
                val errorResponse = parser.parse(
                    error.response,
                    DeleteKidErrorResponse::class.java
                ) as DeleteKidErrorResponse
                updatedError = DeleteKidException(errorResponse.error)
            }
        }

        super.fail(callback, updatedError)
    }
}
