/*
 * Sends a family invite to an email address by posting a FamilyInvite as JSON to the invite
 * endpoint through the authenticated service template. revokeInvite, from FamilyInviteRevoker,
 * builds the body, stores the POST in a field and calls the inherited fetchKidsList, with
 * createRequest returning the stored request. On success the reply body is ignored. On failure,
 * fail turns HTTP error responses into invite-specific exceptions before passing them on to the
 * template.
 */
package family2

import android.net.Uri
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.family.exception.ForbiddenSendInviteException
import com.selvoro.obderix.connect.accountManagement.family.exception.SendInviteErrorException
import com.selvoro.obderix.connect.accountManagement.family.request.FamilyInvite
import com.selvoro.obderix.connect.accountManagement.family.response.SendInviteError
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.request.RequestFactory
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellableContinuation
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class SendInvite(tokenAccessor: ContextTokenAccessor) :
    AuthenticatedServiceTemplate<Unit>(tokenAccessor), FamilyInviteRevoker {

    /**
     * Resolved once at construction from the environment of that moment.
     */
    private val url: Uri = run {
        val accountManagementConfig = AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment)
        val baseUri = accountManagementConfig.hostProvider()
        AccountUris.buildUri(baseUri, "/api/v1/family/invite")
    }

    /**
     * Null until revokeInvite runs, and each call overwrites it with the newest invite.
     */
    private var request: Request? = null

    override suspend fun revokeInvite(email: String) {
        val invite = FamilyInvite(email)
        val gson = Gson()
        // A JsonSyntaxException while converting the Gson output to a JSONObject is reported as
        // InvalidResponseBodyException.
        val json = try {
            JSONObject(gson.toJson(invite))
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }
        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Stored before fetchKidsList, so createRequest supplies this invite's body.
        request = RequestFactory.builder.post(url, body)
        fetchKidsList()
    }

    override fun parseResponse(response: Response) {
        // nothing to do
    }

    override val operationEventType: OperationEventType
        get() = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_SEND_INVITE

    override val successEventType: SuccessEventType
        get() = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_SEND_INVITE

    override val errorEventType: ErrorEventType
        get() = ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_SEND_INVITE_ERROR

    override fun createRequest(): Request? {
        return request
    }

    // Maps HTTP 400 and 403 responses to invite-specific exceptions
    override fun fail(scope: CancellableContinuation<*>, throwable: Throwable) {
        // Starts as the incoming throwable and is swapped only for a 400 or 403
        // HttpResponseException. For example, a 404 response or an IOException reaches super.fail
        // unchanged.
        var error = throwable
        if (error is HttpResponseException) {
            when (error.response.code) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // The error body of a 400 response is parsed as SendInviteError and carried by
                    // the new exception.
                    val responseError = ResponseParser().parse(error.response, SendInviteError::class.java)
                    error = SendInviteErrorException(responseError)
                }
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    // The original HttpResponseException is passed into the new exception rather
                    // than discarded.
                    error = ForbiddenSendInviteException(error)
                }
            }
        }

        // The template's fail receives the same scope together with the possibly replaced error.
        super.fail(scope, error)
    }
}
