package com.selvoro.obderix.connect.mobile.accountManagement.sessions

import androidx.test.core.app.ApplicationProvider
import com.selvoro.obderix.connect.R
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.accountManagement.sessions.DeleteAllSessionsServiceImpl
import com.selvoro.obderix.connect.accountManagement.sessions.FetchSessionsService
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionGroupListItem
import stubs.server.StandInServer
import java.nio.file.Paths
import java.util.TimeZone

/**
 * The sessions screen's presenter lists the signed-in user's sessions from the sign-in service and,
 * after ending the others, keeps only the current one on screen.
 */
@RunWith(RobolectricTestRunner::class)
class SessionsPresenterTest {
    private val server = StandInServer(0, Paths.get("stubs/data"))
    /**
     * Captured at construction, before the test changes it, so tearDown can restore it.
     */
    private val zone = TimeZone.getDefault()
    /**
     * Each showItems call appends one list, so single() and last() can tell the refresh's list
     * from the one shown after deleting.
     */
    private val shown = mutableListOf<List<SessionGroupListItem>>()
    private val view = object : SessionsView {
        override fun showError() = Unit
        override fun hideProgress() = Unit
        override fun showItems(list: List<SessionGroupListItem>) { shown += list }
        override fun showEmptyState() = Unit
        override fun hideEmptyState() = Unit
    }

    @After
    fun tearDown() {
        testsupport.pointAtSharedStandIn()
        TimeZone.setDefault(zone)
        server.stop()
    }

    @Test
    fun listsSessionsThenKeepsOnlyTheCurrentOne() = runBlocking {
        // Set before the fetch so the formatted session time doesn't depend on the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        GloboIdSettingsHolder.obdeRixSettings = ObdeRixConnectSettings(ObdeRixEnvironment.PROD, "app", "client", "service")
        System.setProperty("elravex.signin.url", server.url())
        val accessor = ContextTokenAccessor(ApplicationProvider.getApplicationContext(), SharedTokenStore())
        accessor.save(ObdeRixConnectTokens("id", "access", "refresh", 1_700_000_000_000, "glb-1", "Bearer", true))
        val presenter = SessionsPresenter(
            view, SessionsInteractor(FetchSessionsService(accessor), DeleteAllSessionsServiceImpl(accessor))
        )

        presenter.refreshSessions()
        // Fails unless the refresh showed exactly one list.
        val groups = shown.single()
        assertEquals(listOf("Android", "Windows"), groups.map { it.platform })
        assertEquals(listOf(R.drawable.ic_session_mobile, R.drawable.ic_session_desktop), groups.map { it.deviceType?.icon })
        assertEquals("01/05/2024 às 10:30", groups[0].sessions[0].date)

        presenter.showSessions(groups)
        // Both requests went to this server, GET before DELETE, and each was answered 200.
        assertEquals(listOf("GET /api/v1/users/sessions -> 200", "DELETE /api/v1/users/sessions -> 200"), server.log)
        assertEquals(listOf(listOf("s1")), shown.last().map { group -> group.sessions.map { it.id } })
    }
}
