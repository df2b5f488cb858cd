/*
 * Fetches the family owner's details with an authenticated GET and parses the reply into
 * FamilyOwnerInfo. Unlike the POST services beside it, the request is built once in the
 * constructor. createRequest returns that same object on every call, so no setup step is needed
 * before fetchKidsList.
 */
package family2

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.family.response.FamilyOwnerInfo
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import http.request.RequestFactory
import network.ResponseParser
import okhttp3.Request
import okhttp3.Response

class FetchOwnerInfo(
    tokenAccessor: ContextTokenAccessor
) : AuthenticatedServiceTemplate<FamilyOwnerInfo>(tokenAccessor), FamilyOwnerService {

    /**
     * The environment and host are read at construction, so an instance keeps the URL it was
     * created with.
     */
    private val request: Request = run {
        val accountManagementConfig = AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment)
        val baseUri = accountManagementConfig.hostProvider()
        val uri = AccountUris.buildUri(baseUri, "/api/v1/family/owner/info")

        RequestFactory.builder.get2(uri)
    }

    override val operationEventType: OperationEventType
        get() = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_FETCH_OWNER_INFO

    override val successEventType: SuccessEventType
        get() = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_FETCH_OWNER_INFO

    override val errorEventType: ErrorEventType
        get() = ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_FETCH_OWNER_INFO_ERROR

    /**
     * Adds no behaviour and calls the template's implementation unchanged.
     */
    override suspend fun fetchKidsList() = super.fetchKidsList()

    override fun parseResponse(response: Response): FamilyOwnerInfo {
        // A new ResponseParser maps the response body into FamilyOwnerInfo on each call.
        return ResponseParser().parse(response, FamilyOwnerInfo::class.java)
    }

    override fun createRequest(): Request? {
        return request
    }
}
