/*
 * Performs an authenticated GET on the family member info endpoint and parses the response into a
 * FamilyMemberInfo. The endpoint URI comes from the environment read at construction, and the
 * Request built from it is kept in a val. fetchKidsList therefore reuses that one Request, which
 * the template obtains through createRequest. Parsing is delegated to ResponseParser.
 */
package app.family

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.family.response.FamilyMemberInfo
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import http.request.RequestFactory
import network.ResponseParser
import okhttp3.Request
import okhttp3.Response

class FamilyMemberInfoRequest(storage: ContextTokenAccessor) :
    AuthenticatedServiceTemplate<FamilyMemberInfo>(storage = storage), FamilyMemberInfoFetcher {

    private val configuration =
        AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment)
    private val uri = AccountUris.buildUri(
        baseUri = configuration.hostProvider.invoke(),
        path = "/api/v1/family/member/info"
    )
    /**
     * Built eagerly during construction, so a later change to the configured environment does not
     * affect this instance.
     */
    private val request = RequestFactory.builder.get2(path = uri)

    override val operationEventType =
        OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_FETCH_MEMBER_INFO
    override val successEventType =
        SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_FETCH_MEMBER_INFO
    override val errorEventType =
        ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_FETCH_MEMBER_INFO_ERROR

    override fun parseResponse(response: Response): FamilyMemberInfo {
        // The explicit FamilyMemberInfo class lets ResponseParser deserialize the body into that
        // concrete type.
        return ResponseParser().parse<FamilyMemberInfo>(
            response = response,
            responseType = FamilyMemberInfo::class.java
        )
    }

    override suspend fun fetchKidsList(): FamilyMemberInfo {
        // Forwards straight to the inherited implementation without changing the request or
        // result.
        return super.fetchKidsList()
    }

    override fun createRequest(): Request? {
        return request
    }
}
