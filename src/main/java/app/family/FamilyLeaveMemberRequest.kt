/*
 * Sends an authenticated POST that asks the account service to remove the family member identified
 * by accountSlug. leaveMember serializes a MemberLeave body, stores the built request in a field,
 * and runs the inherited fetchKidsList, which obtains that request through createRequest. The
 * endpoint URI is resolved once at construction from the configured environment.
 */
package app.family

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.family.request.MemberLeave
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.request.RequestFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class FamilyLeaveMemberRequest(storage: ContextTokenAccessor) :
    AuthenticatedServiceTemplate<Unit>(storage = storage), FamilyMemberApi {

    private val configuration =
        AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment)
    private val uri = AccountUris.buildUri(
        baseUri = configuration.hostProvider.invoke(),
        path = "/api/v1/family/member/leave"
    )
    /**
     * Stays null until leaveMember runs; each later call replaces it with the newest POST.
     */
    private var request: Request? = null

    override val operationEventType = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY
    override val successEventType = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY
    override val errorEventType =
        ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY_ERROR

    /**
     * Empty because the template's result type here is Unit, so any response body is discarded.
     */
    override fun parseResponse(response: Response) {}

    /**
     * The POST must be stored in request before fetchKidsList, because createRequest only returns
     * this field.
     */
    override suspend fun leaveMember(accountSlug: String) {
        val memberLeave = MemberLeave(accountSlug)
        // The MemberLeave object goes through Gson to a JSON string and then into a JSONObject; a
        // JsonSyntaxException from this step is rethrown as InvalidResponseBodyException.
        val json = try {
            JSONObject(Gson().toJson(memberLeave))
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }
        // toMediaTypeOrNull yields null for an unparsable string, in which case toRequestBody
        // builds the body without a content type.
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = json.toString().toRequestBody(mediaType)
        request = RequestFactory.builder.post(uri, body)
        fetchKidsList()
    }

    override fun createRequest(): Request? {
        // Returns null if leaveMember has not yet stored a request.
        return request
    }
}
