/*
 * Turns the session groups fetched from the list source into display items, formatting each
 * session's creation time and choosing a drawable for each device type. It also passes the request
 * to end the other sessions on to the revoker. The constructor narrows the two concrete services
 * to their interfaces, so only fetchSessions and deleteAllSessions are used here.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions

import com.selvoro.obderix.connect.R
import com.selvoro.obderix.connect.accountManagement.sessions.DeleteAllSessionsServiceImpl
import com.selvoro.obderix.connect.accountManagement.sessions.FetchSessionsService
import com.selvoro.obderix.connect.accountManagement.sessions.SessionListSource
import com.selvoro.obderix.connect.accountManagement.sessions.SessionRevoker
import session.DeviceType2
import session.SessionGroupListItem
import session.SessionListItem

import java.text.SimpleDateFormat
import java.util.Locale

class SessionsInteractor(
    fetchSessionsService: FetchSessionsService,
    deleteAllSessionsService: DeleteAllSessionsServiceImpl
) : SessionsSource {

    private val sessionsService: SessionListSource = fetchSessionsService
    private val deleteSessionsService: SessionRevoker = deleteAllSessionsService

    override suspend fun loadSessions(): List<SessionGroupListItem> {
        // A new formatter is built on each call and shared only by this call's mapping. It uses
        // the device's default locale, and the quoted word in the pattern is printed literally.
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy 'às' HH:mm", Locale.getDefault())

        return sessionsService.fetchSessions().map {
            SessionGroupListItem(
                platform = it.platform,
                deviceType = DeviceType2(it.deviceType, mapDeviceIcon(it.deviceType)),
                hasCurrentSession = it.hasCurrentSession,
                sessions = it.sessions.map() { session ->
                    SessionListItem(
                        id = session.id,
                        ip = session.ip,
                        location = session.location,
                        agent = session.agent,
                        date = dateFormatter.format(session.createdAt),
                        isCurrentSession = session.isCurrentSession
                    )
                }
            )
        }
    }

    override suspend fun logoutOtherSessions() {
        deleteSessionsService.deleteAllSessions()
    }

    /**
     * Any type other than exactly "mobile" or "desktop" falls back to the tablet icon, including
     * an empty string or a differently cased value such as "Mobile".
     */
    private fun mapDeviceIcon(deviceType: String): Int = when(deviceType) {
        "mobile" -> R.drawable.ic_session_mobile
        "desktop" -> R.drawable.ic_session_desktop
        else -> R.drawable.ic_session_tablet
    }
}
