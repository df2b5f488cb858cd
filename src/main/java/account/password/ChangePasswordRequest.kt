/*
 * Sends a password change to the account service as an authenticated PUT with a JSON body, and
 * maps its failures. changePassword builds the request, stores it in a shared field, then calls
 * the inherited fetchKidsList. createRequest hands the stored request back to the template, so the
 * field has to be set first. The response body is ignored, and fail turns two HTTP codes into
 * password-specific exceptions.
 */
package account.password

import android.net.Uri
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.changePassword.exception.PasswordAlreadyUsedException
import com.selvoro.obderix.connect.accountManagement.changePassword.exception.PasswordValidationException
import com.selvoro.obderix.connect.accountManagement.changePassword.request.ChangePassword
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.request.RequestFactory
import kotlinx.coroutines.CancellableContinuation
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

internal class ChangePasswordRequest(tokenAccessor: ContextTokenAccessor) :
    AuthenticatedServiceTemplate<Unit>(tokenAccessor), PasswordChangeGateway {

    /**
     * Holds the request built by the latest changePassword call; it is null until then, and
     * createRequest returns whatever is here.
     */
    private var request: Request? = null

    /**
     * Resolved once at construction from the configured environment's host plus the fixed password
     * path, so the value stays the same for this instance.
     */
    private val url: Uri = run {
        val configuration = AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment)
        AccountUris.buildUri(configuration.hostProvider(), "/api/v1/users/password")
    }

    override val operationEventType = OperationEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD
    override val successEventType = SuccessEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD
    override val errorEventType = ErrorEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD_ERROR

    override suspend fun changePassword(changePassword: ChangePassword) {
        // Stored before the inherited call; createRequest only returns what this field holds.
        request = RequestFactory.builder.put(url, changePassword.toOkhttpRequestBody())
        fetchKidsList()
    }

    override fun createRequest(): Request? {
        return request
    }

    /**
     * Left empty because the result type is Unit, so there is no data to read from a success.
     */
    override fun parseResponse(response: Response) {
    }

    private fun Any.toOkhttpRequestBody(): RequestBody {
        // Gson output is reparsed by JSONObject; a JsonSyntaxException from that step is rethrown
        // as InvalidResponseBodyException.
        val payload = try {
            JSONObject(Gson().toJson(this))
        } catch (exception: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }
        return payload.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    override fun fail(coroutineScope: CancellableContinuation<*>, throwable: Throwable) {
        val exception: Throwable = if (throwable is HttpResponseException) {
            // For example, a 409 response becomes PasswordAlreadyUsedException, while a 500 or a
            // non-HTTP error is passed on unchanged.
            when (throwable.response.code) {
                412 -> PasswordValidationException()
                409 -> PasswordAlreadyUsedException()
                else -> throwable
            }
        } else {
            throwable
        }
        super.fail(coroutineScope, exception)
    }
}
