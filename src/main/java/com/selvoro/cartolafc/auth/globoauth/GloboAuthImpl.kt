/*
 * Implements GloboAuth by asking a factory for a fresh worker on every call and adapting that
 * worker's callbacks to the public ones. Successful login and sign-up push the user to the shared
 * observable, while logout notifies it unconditionally. hasPermission runs the service validator
 * on a background coroutine, and isLogged is recomputed on every read.
 */
package com.selvoro.cartolafc.auth.globoauth

import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.globoauth.getuser.UserRetriever
import com.selvoro.cartolafc.auth.globoauth.islogged.AuthenticationStatus
import com.selvoro.cartolafc.auth.globoauth.login.Login
import com.selvoro.cartolafc.auth.globoauth.logout.Logout
import com.selvoro.cartolafc.auth.globoauth.observable.GloboAuthObservable
import com.selvoro.cartolafc.auth.globoauth.signup.SignUp
import com.selvoro.cartolafc.auth.globoauth.synchronizer.ServiceValidator
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class GloboAuthImpl(
    override val observable: GloboAuthObservable,
    private val loginFactory: Login.Factory,
    private val logoutFactory: Logout.Factory,
    private val userRetrieverFactory: UserRetriever.Factory,
    private val signUpFactory: SignUp.Factory,
    private val authenticationStatusFactory: AuthenticationStatus.Factory,
    private val serviceValidator: ServiceValidator
) : GloboAuth {

    /**
     * The callback is optional, so observers are still notified when it is null; the failure
     * Throwable is dropped and callers only learn that the login failed.
     */
    override fun login(callback: GloboAuth.LoginCallback?) {
        val login = loginFactory.make()
        login.execute(object : Login.Callback {
            override fun onCompleted(user: User) {
                // The caller's onSuccess runs before observers receive the user.
                callback?.onSuccess(user)
                observable.notifyUpdate(user)
            }

            override fun onCancel() {
                callback?.onCancel()
            }

            override fun onFailure(e: Throwable) {
                callback?.onFailure()
            }
        })
    }

    /**
     * Same flow as the no-argument login, except serviceId is passed to the worker's execute
     * overload for this call.
     */
    override fun login(serviceId: String, callback: GloboAuth.LoginCallback?) {
        val login = loginFactory.make()
        login.execute(serviceId, object : Login.Callback {
            override fun onCompleted(user: User) {
                callback?.onSuccess(user)
                observable.notifyUpdate(user)
            }

            override fun onCancel() {
                callback?.onCancel()
            }

            override fun onFailure(e: Throwable) {
                callback?.onFailure()
            }
        })
    }

    override fun logout() {
        val logout = logoutFactory.make()
        logout.execute()
        // Observers are told of the logout as soon as execute returns, with no completion callback
        // from the worker.
        observable.notifyLogout()
    }

    /**
     * Each call builds a new UserRetriever; the declared NotLoggedException comes from its
     * retrieve.
     */
    @Throws(NotLoggedException::class)
    override fun getUser(): User? {
        val userRetriever = userRetrieverFactory.make()
        return userRetriever.retrieve()
    }

    /**
     * Runs in the caller's coroutine context; no dispatcher switch happens here.
     */
    override suspend fun getSession(): User {
        val userRetriever = userRetrieverFactory.make()
        return userRetriever.retrieveSession()
    }

    override fun signUp(callback: GloboAuth.SignUpCallback?) {
        val signUp = signUpFactory.make()
        signUp.execute(object : SignUp.Callback {
            override fun onCompleted(user: User) {
                // Unlike login, observers hear of the user before the caller's onSuccess, and the
                // caller gets no user.
                observable.notifyUpdate(user)
                callback?.onSuccess()
            }

            override fun onFailure(e: Throwable) {
                callback?.onFailure()
            }
        })
    }

    override fun hasPermission(serviceId: String, callback: GloboAuth.HasPermissionToServiceCallback) {
        // GlobalScope ties the work to no lifecycle, and every callback is invoked on an IO
        // dispatcher thread, so UI work in them must switch to the main thread itself.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val hasPermissionToService = serviceValidator.hasPermissionToService(serviceId)
                if (hasPermissionToService) {
                    callback.permitted()
                } else {
                    callback.notPermitted()
                }
            } catch (e: IOException) {
                callback.onFailure()
            }
        }
    }

    /**
     * Getter, not a stored value: each read makes a new AuthenticationStatus and asks it again.
     */
    override val isLogged: Boolean
        get() = authenticationStatusFactory.make().isLogged()
}
