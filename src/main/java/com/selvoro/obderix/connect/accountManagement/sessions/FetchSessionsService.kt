/*
 * Fetches the active session groups from the account-management sessions endpoint with an
 * authenticated GET that is built once at construction. fetchSessions returns whatever the
 * inherited fetchKidsList yields, and createRequest supplies the prebuilt request. parseResponse
 * turns the response body into a list of SessionGroup. The three event types name the analytics
 * events for the start, success and failure of this fetch.
 */
package com.selvoro.obderix.connect.accountManagement.sessions

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.obderix.connect.accountManagement.sessions.response.SessionGroup
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.networking.service.AuthenticatedServiceTemplate
import http.request.RequestFactory
import network.ResponseParser
import okhttp3.Request
import okhttp3.Response

/**
 * Service that fetches the current active sessions.
 *
 * @param tokenStorage Access token storage service.
 */
class FetchSessionsService(
    tokenStorage: ContextTokenAccessor,
) : SessionListSource, AuthenticatedServiceTemplate<List<SessionGroup>>(tokenStorage) {

    private val request = RequestFactory.builder.get2(
        AccountManagementConfiguration(GloboIdSettingsHolder.obdeRixSettings.environment).sessionsUri
    )

    override val operationEventType = OperationEventType.ACCOUNT_MANAGEMENT_FETCH_SESSIONS
    override val successEventType = SuccessEventType.ACCOUNT_MANAGEMENT_FETCH_SESSIONS
    override val errorEventType = ErrorEventType.ACCOUNT_MANAGEMENT_FETCH_SESSIONS_ERROR

    /**
     * Fetches a list of active sessions.
     *
     * @return A [List] of [SessionGroup].
     */
    override suspend fun fetchSessions(): List<SessionGroup> {
        return fetchKidsList()
    }

    override fun createRequest(): Request = request

    override fun parseResponse(response: Response): List<SessionGroup> {
        // Parses the body as an array of SessionGroup and converts it to a List, so an empty array
        // gives an empty list.
        return ResponseParser().parse(response, Array<SessionGroup>::class.java).toList()
    }
}
