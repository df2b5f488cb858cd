/*
 * Wires the GloboAuth object graph by hand. make stores the UserStorageImpl object, a new ObdeRix
 * provider and the service id in private lateinit fields, then builds GloboAuthImpl from anonymous
 * factories. Those factories read the fields each time their make() runs, so every worker shares
 * one provider and one storage. Calling make again swaps those values for factories held by
 * earlier GloboAuthImpl instances too. setActivity also relies on make having run.
 */
package com.selvoro.cartolafc.auth.globoauth

import android.app.Activity
import com.selvoro.cartolafc.auth.globoauth.getuser.UserRetriever
import com.selvoro.cartolafc.auth.globoauth.getuser.UserRetrieverImpl
import com.selvoro.cartolafc.auth.globoauth.obderix.AuthenticationProvider
import com.selvoro.cartolafc.auth.globoauth.obderix.globoidsdk.ObdeRix
import com.selvoro.cartolafc.auth.globoauth.islogged.AuthenticationStatus
import com.selvoro.cartolafc.auth.globoauth.islogged.AuthenticationStatusImpl
import com.selvoro.cartolafc.auth.globoauth.login.Login
import com.selvoro.cartolafc.auth.globoauth.login.LoginImpl
import com.selvoro.cartolafc.auth.globoauth.logout.Logout
import com.selvoro.cartolafc.auth.globoauth.logout.LogoutImpl
import com.selvoro.cartolafc.auth.globoauth.observable.GloboAuthObservableImpl
import com.selvoro.cartolafc.auth.globoauth.signup.SignUp
import com.selvoro.cartolafc.auth.globoauth.signup.SignUpImpl
import com.selvoro.cartolafc.auth.globoauth.synchronizer.ServiceValidatorImpl
import com.selvoro.cartolafc.auth.globoauth.userstorage.UserStorage
import com.selvoro.cartolafc.auth.globoauth.userstorage.UserStorageImpl

object GloboAuthInjection {

    /**
     * These fields are assigned only in make; any use before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userStorage: UserStorage
    private lateinit var authenticationProvider: AuthenticationProvider
    private lateinit var serviceId: String

    fun make(serviceId: String): GloboAuth {
        // UserStorageImpl is referenced as an object, so all workers use the same storage.
        userStorage = UserStorageImpl
        authenticationProvider = ObdeRix()

        this.serviceId = serviceId
        return GloboAuthImpl(
            getObservable(),
            getLoginFactory(),
            getLogoutFactory(),
            getUserRetrieverFactory(),
            getSignUpFactory(),
            getAutenticationStatusFactory(),
            getServiceValidator()
        )
    }

    private fun getObservable(): GloboAuthObservableImpl {
        return GloboAuthObservableImpl()
    }

    /**
     * The fields are read inside make(), at the moment a worker is built, not when the factory is
     * created.
     */
    private fun getLoginFactory() = object : Login.Factory {
        override fun make(): LoginImpl {
            return LoginImpl(
                authenticationProvider,
                serviceId,
                userStorage
            )
        }
    }

    private fun getLogoutFactory() = object : Logout.Factory {
        override fun make(): LogoutImpl {
            return LogoutImpl(
                authenticationProvider,
                userStorage
            )
        }
    }

    private fun getUserRetrieverFactory() = object : UserRetriever.Factory {
        override fun make(): UserRetrieverImpl {
            return UserRetrieverImpl(
                userStorage,
                authenticationProvider
            )
        }
    }

    private fun getSignUpFactory() = object : SignUp.Factory {
        override fun make(): SignUpImpl {
            return SignUpImpl(
                authenticationProvider,
                serviceId,
                userStorage
            )
        }
    }

    /**
     * Unlike the other collaborators this is built once per make and bound to the provider current
     * at that time.
     */
    private fun getServiceValidator(): ServiceValidatorImpl {
        return ServiceValidatorImpl(authenticationProvider)
    }

    /**
     * Each status is built on a freshly made UserRetriever, so the logged-in check goes through
     * the same storage and provider as getUser.
     */
    private fun getAutenticationStatusFactory() = object : AuthenticationStatus.Factory {
        override fun make(): AuthenticationStatus {
            return AuthenticationStatusImpl(
                getUserRetrieverFactory().make()
            )
        }
    }

    /**
     * Passes the activity to the shared provider, so it reaches every worker built afterwards.
     */
    fun setActivity(activity: Activity) {
        authenticationProvider.setActivity(activity)
    }
}
