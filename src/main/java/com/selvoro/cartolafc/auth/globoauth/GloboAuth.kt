/*
 * Declares the app-facing authentication contract (login, sign-up, logout, user lookup, service
 * permission checks and a logged-in flag) plus callback interfaces for the asynchronous results.
 * Call initialize before touching instance or setActivity. It starts GloboIDSDK and then builds
 * the implementation through GloboAuthInjection with the given service id.
 */
package com.selvoro.cartolafc.auth.globoauth

import android.app.Activity
import android.content.Context
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.globoauth.observable.GloboAuthObservable
import com.selvoro.globoidsdk.GloboIDSDK
import com.selvoro.globoidsdk.util.Environment

interface GloboAuth {
    val isLogged: Boolean
    val observable: GloboAuthObservable

    @Throws(NotLoggedException::class)
    fun getUser(): User?

    suspend fun getSession(): User

    interface HasPermissionToServiceCallback {
        fun permitted()

        fun notPermitted()

        fun onFailure()
    }

    interface LoginCallback {
        fun onSuccess(user: User)

        fun onCancel()

        fun onFailure()
    }

    interface SignUpCallback {
        fun onSuccess()

        fun onFailure()
    }

    /**
     * Forwards to GloboAuthInjection, whose provider field exists only after initialize has run;
     * an earlier call throws UninitializedPropertyAccessException.
     */
    fun setActivity(activity: Activity) {
        GloboAuthInjection.setActivity(activity)
    }

    fun login(callback: LoginCallback? = null)

    fun login(serviceId: String, callback: LoginCallback? = null)

    fun signUp(callback: SignUpCallback? = null)

    fun hasPermission(serviceId: String, callback: HasPermissionToServiceCallback)

    fun logout()

    companion object {
        // Reading this before initialize throws UninitializedPropertyAccessException, since it is
        // lateinit.
        lateinit var instance: GloboAuth

        fun initialize(
            appContext: Context,
            appId: String,
            gcmSenderId: String,
            environment: Environment = Environment.PROD,
            serviceId: String
        ) {
            // The SDK is started first, and only then is the object graph built and stored in
            // instance.
            GloboIDSDK.sdkInitialize(appContext, appId, gcmSenderId, environment)
            GloboAuth.instance = GloboAuthInjection.make(serviceId)
        }
    }
}
