/*
 * Requests an authorization status for a numeric code and turns the server's reply into an
 * AuthorizeStatus. requestStatus builds a GET request, stores it in lastRequest and only then
 * calls the inherited a(). n() hands back that stored request. On success, p maps the response
 * body's status. On failure, q maps the status from an HTTP error body before passing the error to
 * the base class.
 */
package authorization

import android.net.Uri

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder

import com.selvoro.obderix.connect.account.storage.e_2
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.devices.DevicesConfiguration
import com.selvoro.obderix.connect.operation.authorize.AuthorizeResponse
import com.selvoro.obderix.connect.operation.authorize.AuthorizeServiceErrorException
import com.selvoro.obderix.connect.operation.authorize.AuthorizeStatus

import http.request.RequestFactory

import kotlinx.coroutines.k_2

import network.ResponseParser

import okhttp3.Request
import okhttp3.Response

class AuthorizeOperation(tokenAccessor: e_2) : com.selvoro.obderix.connect.core.networking.service.a_2<AuthorizeStatus>(
    tokenAccessor
), AuthorizeService {

    /**
     * Built once when the instance is created, from the environment held in GloboIdSettingsHolder
     * at that moment, so later environment changes do not reach this instance.
     */
    val authorizeUrl: Uri = com.selvoro.obderix.connect.accountManagement.a_2.a(
        DevicesConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment).b(),
        "/api/v1/authorize"
    )

    val operationEvent = OperationEventType.AUTHORIZE
    val successEvent = SuccessEventType.AUTHORIZE
    val errorEvent = ErrorEventType.AUTHORIZE_ERROR

    override fun l(): ErrorEventType = errorEvent

    override fun m(): OperationEventType = operationEvent

    override fun o(): SuccessEventType = successEvent

    // Builds the request for the given code, then runs the service call
    override suspend fun requestStatus(code: Int): AuthorizeStatus {
        // The code becomes the list's only element as a decimal string, so 42 is passed as "42".
        lastRequest = RequestFactory.get(authorizeUrl, listOf(code.toString()))
        return a()
    }

    override fun p(response: Response): AuthorizeStatus {
        val responseBody = ResponseParser().parse(response, AuthorizeResponse::class.java) as AuthorizeResponse
        return AuthorizeStatus.a(responseBody.status)
    }

    /**
     * Only an HttpResponseException is replaced, by an AuthorizeServiceErrorException carrying the
     * mapped status, or UNPROCESSABLE_STATUS if the body cannot be parsed; any other error reaches
     * super.q unchanged.
     */
    override fun q(scope: k_2, error: Throwable) {
        var td = error
        if (error is HttpResponseException) {
            try {
                val responseBody =
                    ResponseParser().parse(error.response, AuthorizeResponse::class.java) as AuthorizeResponse
                val statusCode = responseBody.status
                td = AuthorizeServiceErrorException(AuthorizeStatus.a(statusCode))
            } catch (e: InvalidResponseBodyException) {
                td = AuthorizeServiceErrorException(AuthorizeStatus.UNPROCESSABLE_STATUS)
            }
        }
        super.q(scope, td)
    }

    /**
     * Null until the first requestStatus call; each later call overwrites it.
     */
    var lastRequest: Request? = null

    override fun n(): Request? = lastRequest
}
