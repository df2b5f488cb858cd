/*
 * Removes a family member by posting the member id as JSON, wrapped in a MemberRemoval, to the
 * owner remove endpoint through the authenticated service template. The entry point is
 * resendInvite from FamilyInviteResender. It builds the body, stores the POST in a field and then
 * calls the inherited fetchKidsList, and createRequest returns that stored request. parseResponse
 * discards the reply, and the event-type properties label the remove-member operation for
 * analytics.
 */
package family2

import android.net.Uri
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.family.request.MemberRemoval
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

class RemoveMember(tokenAccessor: ContextTokenAccessor) :
    AuthenticatedServiceTemplate<Unit>(tokenAccessor), FamilyInviteResender {

    /**
     * Built once per instance from the environment current at construction.
     */
    private val url: Uri = run {
        val accountManagementConfig = AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment)
        val baseUri = accountManagementConfig.hostProvider()
        AccountUris.buildUri(baseUri, "/api/v1/family/owner/remove")
    }

    /**
     * Null until resendInvite has run. Every call overwrites it, so createRequest returns only the
     * latest body.
     */
    private var request: Request? = null

    override suspend fun resendInvite(memberId: String) {
        val removal = MemberRemoval(memberId)
        val gson = Gson()
        // A JsonSyntaxException while turning the Gson output into a JSONObject is rethrown as
        // InvalidResponseBodyException.
        val json = try {
            JSONObject(gson.toJson(removal))
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }
        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Set before fetchKidsList, so createRequest returns this body rather than null or an
        // older one.
        request = RequestFactory.builder.post(url, body)
        fetchKidsList()
    }

    override fun parseResponse(response: Response) {
        // nothing to do
    }

    override val operationEventType: OperationEventType
        get() = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER

    override val successEventType: SuccessEventType
        get() = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER

    override val errorEventType: ErrorEventType
        get() = ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_ERROR

    override fun createRequest(): Request? {
        return request
    }
}
