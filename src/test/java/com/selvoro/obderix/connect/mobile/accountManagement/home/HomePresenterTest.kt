package com.selvoro.obderix.connect.mobile.accountManagement.home

import androidx.test.core.app.ApplicationProvider
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment
import kotlinx.coroutines.runBlocking
import obderix.accountmanagement.FetchAccountInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import java.nio.file.Paths

/**
 * The account-management home reads the signed-in user's account info from the sign-in service
 * and picks the entries by family membership; a failed read asks for a retry.
 */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {
    private val server = StandInServer(0, Paths.get("stubs/data"))
    /**
     * Names are appended in call order. The list is cleared between the two loads so that each
     * assertion sees only its own load.
     */
    private val calls = mutableListOf<String>()
    private val view = object : HomeView {
        override fun showProgress() { calls += "showProgress" }
        override fun hideProgress() { calls += "hideProgress" }
        override fun showEmptyState() { calls += "showEmptyState" }
        override fun hideEmptyState() { calls += "hideEmptyState" }
        override fun onRetry() { calls += "onRetry" }
        override fun showContent() { calls += "showContent" }
        override fun showError() { calls += "showError" }
        override fun navigateToLogin() { calls += "navigateToLogin" }
        override fun finishScreen() { calls += "finishScreen" }
    }

    @After
    fun tearDown() {
        testsupport.pointAtSharedStandIn()
        server.stop()
    }

    @Test
    fun ownerWithoutProvidersThenRetryWhenSignedOut() = runBlocking {
        GloboIdSettingsHolder.obdeRixSettings = ObdeRixConnectSettings(ObdeRixEnvironment.PROD, "app", "client", "service")
        // Set before the first load so the request goes to this server, as its log confirms.
        System.setProperty("elravex.signin.url", server.url())
        val accessor = ContextTokenAccessor(ApplicationProvider.getApplicationContext(), SharedTokenStore())
        accessor.save(ObdeRixConnectTokens("id", "access", "refresh", 1_700_000_000_000, "glb-1", "Bearer", true))
        val presenter = HomePresenter(view, AccountInfoSourceImpl(FetchAccountInfo(accessor)))

        // Loads with the saved token: exactly one GET for account info reaches the server, and it
        // is answered 200.
        presenter.setLoading(false)
        assertEquals(listOf("showError", "navigateToLogin", "hideProgress", "showContent"), calls)
        assertEquals(listOf("GET /api/v1/users/account/info -> 200"), server.log)

        calls.clear()
        // With the tokens cleared, the second load runs signed out, and the view is asked to retry
        // instead of being sent to login.
        accessor.clear()
        presenter.setLoading(false)
        assertEquals(listOf("showError", "onRetry", "showContent"), calls)
    }
}
