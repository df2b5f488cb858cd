/*
 * Ends a single session with an authenticated DELETE to the sessions endpoint, passing the session
 * id to the request builder. The base URL is fixed at construction. The request is rebuilt on
 * every terminate call and kept in a field that createRequest returns. The response body is
 * ignored, so the call yields Unit.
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
 * Service that deletes one session.
 *
 * @param storage Access token storage service.
 */
class EndSessionService(
    storage: ContextTokenAccessor,
) : SessionTerminator, AuthenticatedServiceTemplate<Unit>(storage) {

    private val url = AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment)
        .sessionsUri

    /**
     * Stays null until terminate first runs, so createRequest returns null before then. Each
     * terminate call replaces the previous request.
     */
    private var request: Request? = null

    override val operationEventType = OperationEventType.ACCOUNT_MANAGEMENT_END_SESSION
    override val successEventType = SuccessEventType.ACCOUNT_MANAGEMENT_END_SESSION
    override val errorEventType = ErrorEventType.ACCOUNT_MANAGEMENT_END_SESSION_ERROR

    /**
     * Delete a given session if possible.
     *
     * @param sessionId The id of the session to be deleted.
     */
    override suspend fun terminate(sessionId: String) {
        // Assigned before fetchKidsList runs, so createRequest already returns the request for
        // this session id during that call.
        request = RequestFactory.builder.delete(url, listOf(sessionId))
        fetchKidsList()
    }

    override fun parseResponse(response: Response) {}

    override fun createRequest(): Request? = request
}
