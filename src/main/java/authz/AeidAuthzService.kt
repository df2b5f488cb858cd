/*
 * Builds authenticated JSON POST requests for two authorization endpoints on the configured host
 * and returns the AEID lists they yield. Each fetch method serialises its request model with Gson,
 * stores the built request in lastRequest, then calls the inherited fetchKidsList. createRequest
 * hands back whatever request the latest fetch stored, and parseResponse reads the aeids list from
 * the response body. Because lastRequest is one shared field, a fetch must store its request
 * before fetchKidsList runs. fail turns HTTP error responses into AuthZError values before passing
 * them to the base class.
 */
package authz

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.TokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.authz.data.model.AuthZError
import com.selvoro.obderix.connect.authz.data.model.AuthZRequest
import com.selvoro.obderix.connect.authz.data.model.AuthZResponse
import com.selvoro.obderix.connect.authz.data.model.MultiAuthZRequest
import com.selvoro.obderix.connect.authz.domain.model.AEID
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.obderix.connect.devices.DevicesConfiguration
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.request.RequestFactory
import kotlinx.coroutines.k_2
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class AeidAuthzService(storage: TokenAccessor) :
    AuthenticatedServiceTemplate(storage), AuthzAeidSource {
    // The global settings are a lateinit value; reading them before initialisation fails
    private val configuration = DevicesConfiguration(
        (GloboIdSettingsHolder.obdeRixSettings ?: throw UninitializedPropertyAccessException(
            "lateinit property obdeRixSettings has not been initialized"
        )).environment
    )
    val aeidTypeUrl =
        AccountUris.buildUri(configuration.host(), "/api/v1/authorize/aeid-type")
    val aeidUrl = AccountUris.buildUri(configuration.host(), "/api/v1/authorize/aeid")
    /**
     * Null until the first fetch and overwritten by every fetch, so createRequest returns null if
     * no fetch has run yet.
     */
    var lastRequest: Request? = null

    override val operationEventType: OperationEventType
        get() = OperationEventType.AUTHZ_AUTHORIZE
    override val successEventType: SuccessEventType
        get() = SuccessEventType.AUTHZ_AUTHORIZE
    override val errorEventType: ErrorEventType
        get() = ErrorEventType.AUTHZ_AUTHORIZE_ERROR

    override suspend fun fetchAeidTypes(webId: String): List<AEID> {
        val authZRequest = AuthZRequest(webId)
        val gson = Gson()
        var json: JSONObject
        // Round-trips through a Gson string into a JSONObject; a JsonSyntaxException here is
        // rethrown as InvalidResponseBodyException.
        try {
            json = JSONObject(gson.toJson(authZRequest))
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }

        // Stored before fetchKidsList is called, because createRequest reads this field.
        lastRequest = RequestFactory.builder.post(
            aeidTypeUrl,
            json.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

        val aeids = fetchKidsList()
        return aeids
    }

    override suspend fun fetchAeids(aeids: List<AEID>, webId: String): List<AEID> {
        // Same flow as fetchAeidTypes, but the body carries the caller's AEID list together with
        // the webId and is posted to aeidUrl.
        val authZRequest = MultiAuthZRequest(webId, aeids)
        val gson = Gson()
        var json: JSONObject

        try {
            json = JSONObject(gson.toJson(authZRequest))
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }

        lastRequest = RequestFactory.builder.post(
            aeidUrl,
            json.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

        val response = fetchKidsList()
        return response
    }

    override fun createRequest(): Request? = lastRequest

    override fun parseResponse(body: Response): List<AEID> {
        val authZResponse = ResponseParser().parse(body, AuthZResponse::class.java)
        return authZResponse.aeids
    }

    override fun fail(scope: k_2, throwable: Throwable) {
        var failure = throwable
        // An HTTP failure's response body is parsed as AuthZError; an unparseable body yields a
        // default AuthZError, and any other throwable reaches super.fail unchanged.
        if (throwable is HttpResponseException) {
            failure = try {
                ResponseParser().parse(
                    throwable.response,
                    AuthZError::class.java
                )
            } catch (e: InvalidResponseBodyException) {
                AuthZError()
            }
        }

        super.fail(scope, failure)
    }
}
