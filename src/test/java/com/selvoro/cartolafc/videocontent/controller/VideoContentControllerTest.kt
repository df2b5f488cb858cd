/*
 * Builds VideoContentController from hand-made collaborators: an Auth whose user lookups throw, an
 * ErrorPresenter that records what it is given, a Tracker proxy and real state and loader holders.
 * It then waits on the job that fetchItems returns and checks what each collaborator holds.
 */
package com.selvoro.cartolafc.videocontent.controller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.tracker.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.VideoContentDateState
import testsupport.runLooperUntil
import ui.progress.VisibilityControllerImpl
import java.io.IOException
import java.lang.reflect.Proxy

/** The video content screen's fetch: a user that can't be fetched shows the error, gives no content and hides the loader. */
@RunWith(RobolectricTestRunner::class)
class VideoContentControllerTest {

    @Test
    fun aUserThatCannotBeFetchedShowsTheErrorAndNoContent() {
        val auth = object : Auth {
            override suspend fun provision(requestCode: Int) = Unit
            override suspend fun checkPermission(permission: Int) = false
            override suspend fun logout() = Unit
            // Both user lookups throw GetUserFailedException, so the fetch cannot proceed past the
            // user, whichever of them the controller calls.
            override suspend fun getCurrentUser(): UserTokens = throw GetUserFailedException()
            override suspend fun fetchUser(): User2 = throw GetUserFailedException()
            override suspend fun isLogged() = false
        }
        // Collects every error passed to presentError, so the test can count the errors shown.
        val presented = mutableListOf<IOException>()
        val errors = object : ErrorPresenter {
            override fun hideError() = Unit
            override fun presentError(error: IOException) { presented += error }
            override fun presentInvalidCacheError(error: IOException) = Unit
            override fun getErrorObservable(): LiveData<ErrorViewModel> = MutableLiveData()
        }
        // A dynamic proxy that answers every Tracker call with null. This serves methods that
        // return objects or Unit, but a method with a primitive return type would throw
        // NullPointerException.
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker
        val content = VideoContentDateState()
        val loading = VisibilityControllerImpl()

        val job = VideoContentController(auth, content, tracker, loading, errors).fetchItems()
        // The job is the one fetchItems returned; the checks below hold only after it completes.
        runLooperUntil { job.isCompleted }

        // Exactly one error is presented, not one per attempt.
        assertEquals(1, presented.size)
        // false means the loader was hidden again after the failure.
        assertEquals(false, loading.observable.value)
        assertNull(content.content.value)
    }
}
