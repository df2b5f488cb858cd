/*
 * Adapts the sign-in SDK's singleton manager to AuthenticationProvider: each method passes the
 * last activity set and turns the SDK's callbacks into the app's callback interfaces and User
 * model. Login and sign-up share one callback builder, the permission check maps authorized or not
 * to a boolean, and getLoggedUser turns the SDK's callback into a suspend result.
 */
package com.selvoro.cartolafc.auth.globoauth.obderix.globoidsdk

import android.app.Activity
import com.selvoro.cartolafc.auth.globoauth.User
import com.selvoro.cartolafc.auth.globoauth.obderix.AuthenticationProvider
import com.selvoro.cartolafc.auth.globoauth.obderix.ObdeRixHasPermissionCallback
import com.selvoro.cartolafc.auth.globoauth.obderix.ObdeRixLoginCallback
import com.selvoro.cartolafc.auth.globoauth.obderix.ObdeRixSignUpCallback
import com.selvoro.globoidsdk.GloboLoginCallback
import com.selvoro.globoidsdk.GloboLogoutCallback
import com.selvoro.globoidsdk.ObdeRixManager
import com.selvoro.globoidsdk.UserServiceAuthorizationCallback
import com.selvoro.globoidsdk.exception.ObdeRixException
import com.selvoro.globoidsdk.model.GloboUser
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's sign-in over the sign-in SDK's manager; screens open from the activity last set.
 */
class ObdeRix : AuthenticationProvider {

    /**
     * Held weakly so that a finished activity can be collected; until setActivity runs, get()
     * returns null, and that null is what the SDK calls receive.
     */
    private var activity: WeakReference<Activity> = WeakReference(null)

    override fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun openLoginScreenFor(serviceId: String, callback: ObdeRixLoginCallback) {
        ObdeRixManager.getInstance().logIn(activity.get(), serviceId, loginCallback(
            { callback.onCompleted(it) }, { callback.onFailure(it) }, { callback.onCancel() }
        ))
    }

    override fun openSignUpScreen(serviceId: String, callback: ObdeRixSignUpCallback) {
        ObdeRixManager.getInstance().signUp(activity.get(), serviceId, loginCallback(
            { callback.onCompleted(it) }, { callback.onFailure(it) }, { callback.onCancel() }
        ))
    }

    override fun hasPermissionTo(serviceId: String, callback: ObdeRixHasPermissionCallback) {
        ObdeRixManager.getInstance().checkIfUserIsAllowedToUseService(activity.get(), serviceId,
            object : UserServiceAuthorizationCallback {
                override fun onAuthorized() = callback.onResult(true)

                override fun onNotAuthorized() = callback.onResult(false)

                // The SDK's exception is wrapped in an IOException because
                // ObdeRixHasPermissionCallback.onFailure takes only that type.
                override fun onFailure(exception: ObdeRixException) = callback.onFailure(IOException(exception))
            })
    }

    override fun logout() {
        // Both outcomes are ignored, so callers learn nothing about whether the logout went
        // through.
        ObdeRixManager.getInstance().logOut(activity.get(), object : GloboLogoutCallback {
            override fun onLoggedOut() {}

            override fun onFailure(exception: Exception) {}
        })
    }

    /** The user the SDK keeps signed in, or null when there is none or the lookup fails. */
    override suspend fun getLoggedUser(): User? = suspendCoroutine { continuation ->
        ObdeRixManager.getInstance().getLoggedUser(activity.get(), object : ObdeRixManager.UserCallback {
            // Each callback resumes the coroutine once; a null GloboUser resumes with null, and
            // any other user is turned into a User from glbId and obdeRix().
            override fun onCompleted(globoUser: GloboUser?) =
                continuation.resume(globoUser?.let { User(it.glbId, it.obdeRix()) })

            // A failure becomes null instead of an exception, so UserRetrieverImpl.retrieveSession
            // treats it as nobody signed in and throws NotLoggedException.
            override fun onFailure(e: Exception) = continuation.resume(null)
        })
    }

    /** A null user from a finished screen counts as a cancel. */
    private fun loginCallback(
        onCompleted: (User) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: () -> Unit
    ) = object : GloboLoginCallback {
        // Builds the same User shape as getLoggedUser, from glbId and obdeRix().
        override fun onCompleted(globoUser: GloboUser?) {
            if (globoUser != null) onCompleted(User(globoUser.glbId, globoUser.obdeRix())) else onCancel()
        }

        override fun onFailure(exception: Exception) = onFailure(exception)

        override fun onCancel() = onCancel()
    }
}
