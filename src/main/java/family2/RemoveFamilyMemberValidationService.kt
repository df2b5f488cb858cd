/*
 * Sends an authenticated POST to the family-owner remove-validation endpoint and parses the reply
 * into FamilyRemoveMemberValidation. validateRemoval serializes the member id to a JSON body,
 * builds the request and stores it in the request field, then returns the result of the inherited
 * fetchKidsList. createRequest hands that stored request to the template, and parseResponse reads
 * the response body. The request field must be assigned before createRequest is used. Until then,
 * createRequest returns null.
 */
package family2

import android.net.Uri
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.family.request.RemoveFamilyMember
import com.selvoro.obderix.connect.accountManagement.family.response.FamilyRemoveMemberValidation
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.request.RequestFactory
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class RemoveFamilyMemberValidationService
constructor(
    storage: ContextTokenAccessor
) :
    AuthenticatedServiceTemplate<FamilyRemoveMemberValidation>(storage),
    FamilyRemovalValidator {

    // Built once in init from the configured environment's host and the fixed validation path.
    private val url: Uri

    override fun createRequest(): Request? {
        return request
    }

    override fun parseResponse(response: Response): FamilyRemoveMemberValidation {
        return ResponseParser().parse(response, FamilyRemoveMemberValidation::class.java)
    }
    // Holds the most recently built request, and each validateRemoval call replaces it.
    private var request: Request? = null
    // These values tag the analytics events for this operation's start, success and failure.
    override val operationEventType: OperationEventType =
        OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_VALIDATION

    override val successEventType: SuccessEventType =
        SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_VALIDATION

    override val errorEventType: ErrorEventType =
        ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_VALIDATION_ERROR

    init {
        this.url = AccountUris.buildUri(AccountManagementConfiguration(
            GloboIdSettingsHolder.obdeRixSettings.environment
        ).hostProvider.invoke(), "/api/v1/family/owner/remove/validate")
    }

    override suspend fun validateRemoval(memberId: String): FamilyRemoveMemberValidation {
        val header = RequestFactory.builder

        val removeRequest = RemoveFamilyMember(memberId)

        // A Gson serialization failure is reported as InvalidResponseBodyException.
        val jObject = try {
            JSONObject(Gson().toJson(removeRequest))
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val bodyRequest = jObject.toString().toRequestBody(mediaType)

        this.request = header.post(
            path = url,
            body = bodyRequest
        )

        // Runs only after request has been assigned above, so the template works with this call's
        // request.
        return fetchKidsList()
    }
}
