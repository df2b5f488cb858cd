/*
 * Ends every session by sending one authenticated DELETE to the account-management sessions
 * endpoint. The request is built once, when the service is constructed. deleteAllSessions calls
 * the inherited fetchKidsList, and createRequest hands back the prebuilt request. parseResponse
 * ignores the body, so a call yields Unit.
 */
package com.selvoro.obderix.connect.accountManagement.sessions

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import http.request.RequestFactory
import okhttp3.Request
import okhttp3.Response

/**
 * Service that deletes all sessions.
 *
 * @param tokenStorage Access token storage service.
 */
class DeleteAllSessionsServiceImpl(
    tokenStorage: ContextTokenAccessor,
) : AuthenticatedServiceTemplate<Unit>(tokenStorage), SessionRevoker {

    /**
     * The environment is read from the global settings only at construction. A later change of
     * environment does not reach an instance that already exists.
     */
    private val request = RequestFactory.builder.delete(
        AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment).sessionsUri
    )

    override val operationEventType = OperationEventType.ACCOUNT_MANAGEMENT_END_ALL_SESSIONS
    override val successEventType = SuccessEventType.ACCOUNT_MANAGEMENT_END_ALL_SESSIONS
    override val errorEventType = ErrorEventType.ACCOUNT_MANAGEMENT_END_ALL_SESSIONS_ERROR

    override suspend fun deleteAllSessions() {
        fetchKidsList()
    }

    override fun createRequest(): Request = request

    override fun parseResponse(response: Response) {}
}
