package br.com.ralratro.cartolafc.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.repository.Preferences_
import br.com.ralratro.cartolafc.repository.disk.SessionRepositoryDiskImpl_
import org.androidannotations.api.BackgroundExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older login service as its presenters' X_ classes build it: a sign-in's saves, then the local logout's clears. */
@RunWith(RobolectricTestRunner::class)
class LoginServiceLogoutTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun restoreExecutor() = BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR)

    @Test
    fun logoutClearsTheStoredSessionAndTheSignedInUsersDataOnly() {
        BackgroundExecutor.setExecutor { it.run() }
        val preferences = Preferences_(app)
        val loginService = LoginServiceImpl_.getInstance_(app)
        loginService.saveGLBID("glb-123")
        loginService.saveUserEmail("torcedor@example.com")
        loginService.saveUserId(42L)
        preferences.edit().myFriends().put("[1,2]").leaguesWithOptIn().put("7").myTeamVOCache().put("{}").slugs().put("liga").apply()
        val session = SessionRepositoryDiskImpl_.getInstance_(app)
        assertTrue(session.isValidGlbId())
        assertEquals(42L, session.getUserId())
        assertEquals("torcedor@example.com", preferences.userEmail().get())

        loginService.logout()

        assertFalse(session.isValidGlbId())
        assertEquals(0L, session.getUserId())
        assertFalse(preferences.userEmail().exists())
        assertFalse(preferences.myFriends().exists())
        assertFalse(preferences.leaguesWithOptIn().exists())
        assertFalse(preferences.myTeamVOCache().exists())
        assertEquals("liga", preferences.slugs().get())
    }
}
