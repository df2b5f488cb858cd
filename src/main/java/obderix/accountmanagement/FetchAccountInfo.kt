/*
 * Fetches account information by filling in an authenticated service template. It supplies a
 * prebuilt GET request, a parser that maps the response into AccountInfo, and the operation,
 * success and error event types the template reports. fetchAccountInfo returns whatever the
 * inherited fetchKidsList call produces.
 */
package obderix.accountmanagement

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.accountManagement.accountInfo.response.AccountInfo
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import http.request.RequestFactory
import network.ResponseParser
import okhttp3.Response

internal class FetchAccountInfo(
    tokenAccessor: ContextTokenAccessor
) : AuthenticatedServiceTemplate<AccountInfo>(tokenAccessor), AccountInfoRepository {

    override val operationEventType: OperationEventType = OPERATION
    override val successEventType: SuccessEventType = SUCCESS
    override val errorEventType: ErrorEventType = ERROR

    /**
     * The request is built once when the instance is created, from the environment in
     * GloboIdSettingsHolder at that moment. A later settings change does not alter this instance's
     * request.
     */
    private val request = GloboIdSettingsHolder.obdeRixSettings
        .let { settings -> AccountManagementConfiguration(settings.environment) }
        .let { config -> AccountUris.buildUri(config.hostProvider(), PATH) }
        .let(RequestFactory.builder::get2)

    override suspend fun fetchAccountInfo(): AccountInfo = fetchKidsList()

    override fun parseResponse(response: Response): AccountInfo {
        // A new ResponseParser is created for each response and maps it into an AccountInfo.
        return ResponseParser().parse(response, AccountInfo::class.java)
    }

    /**
     * The same prebuilt request object is returned on every call.
     */
    override fun createRequest() = request

     companion object {
        /**
         * The path is joined to the environment's host through AccountUris.buildUri.
         */
        private const val PATH = "/api/v1/users/account/info"

        private val OPERATION = OperationEventType.ACCOUNT_MANAGEMENT_FETCH_ACCOUNT_INFO
        private val SUCCESS = SuccessEventType.ACCOUNT_MANAGEMENT_FETCH_ACCOUNT_INFO
        private val ERROR = ErrorEventType.ACCOUNT_MANAGEMENT_FETCH_ACCOUNT_INFO_ERROR
    }
}
