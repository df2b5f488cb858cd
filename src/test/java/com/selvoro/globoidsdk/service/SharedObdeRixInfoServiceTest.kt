/*
 * Starts SharedObdeRixInfoService with Robolectric, binds it with its START action and wraps the
 * returned binder in the AIDL interface. The test then writes and reads a value through that
 * interface. It also checks that the static get lookup, used by the app itself, sees the value
 * written through the binder.
 */
package com.selvoro.globoidsdk.service

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvoro.globoidsdk.IRemoteSharedObdeRixInfoService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The manifest's shared-account service: a bound app stores and reads values through its binder,
 * and the app's own lookups answer from that store first.
 */
@RunWith(RobolectricTestRunner::class)
class SharedObdeRixInfoServiceTest {
    @Test
    fun boundClientsShareTheSelectedAccount() {
        // The action is the service's class name followed by ".START", and the same intent is used
        // to build and to bind.
        val intent = Intent(SharedObdeRixInfoService::class.java.name + ".START")
        val binder = Robolectric.buildService(SharedObdeRixInfoService::class.java, intent).create().get().onBind(intent)
        // Client and service run in one process, so the interface's calls go straight to the
        // service's stub.
        val remote = IRemoteSharedObdeRixInfoService.Stub.asInterface(binder)

        remote.set("selected_account", "ana@example.com")
        assertEquals("ana@example.com", remote.get("selected_account"))
        // The pid equals the test's own process id because the service runs in that same process.
        assertEquals(android.os.Process.myPid(), remote.getPid())

        var found: String? = null
        SharedObdeRixInfoService.get(
            ApplicationProvider.getApplicationContext(), "selected_account",
            object : SharedObdeRixInfoService.OnValueFoundCallback {
                override fun onResult(value: String) { found = value }
                // Rethrows, so an error from the lookup surfaces instead of leaving found null.
                override fun onError(exception: Exception) = throw exception
            }
        )
        // Checked right after get returns, so this passes only if the callback has already run by
        // then.
        assertEquals("ana@example.com", found)
    }
}
