/*
 * Each call to accessor() makes a new ContextTokenAccessor and a new SharedTokenStore, so saved
 * tokens must come back from lasting storage, not from one object's memory. After clear,
 * fetchTokens reports a success holding null, while getTokens throws NotAuthenticatedException.
 */
package com.selvoro.obderix.connect.account.storage

import androidx.test.core.app.ApplicationProvider
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.oauth.exception.NotAuthenticatedException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's tokens survive a new accessor, and clearing them signs the user out. */
@RunWith(RobolectricTestRunner::class)
class ContextTokenAccessorTest {
    private fun accessor() = ContextTokenAccessor(ApplicationProvider.getApplicationContext(), SharedTokenStore())

    @Test
    fun savedTokensAreReadBackUntilCleared() = runBlocking {
        val tokens = ObdeRixConnectTokens("id", "access", "refresh", 1_700_000_000_000, "glb-1", "Bearer", true)
        accessor().save(tokens)
        assertEquals(tokens, accessor().getTokens())

        accessor().clear()
        var fetched: Result<ObdeRixConnectTokens?>? = null
        // The !! below holds only if fetchTokens calls back before it returns.
        accessor().fetchTokens { fetched = it }
        assertNull(fetched!!.getOrThrow())
        val failure = runCatching { accessor().getTokens() }.exceptionOrNull()
        assertEquals(NotAuthenticatedException::class.java, failure?.javaClass)
    }
}
