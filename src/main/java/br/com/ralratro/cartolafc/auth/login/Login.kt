/*
 * Signs a user in, either through an interactive provider login or silently when a session already
 * exists, then prepares the app for that user. Both entry points run on the IO dispatcher and
 * share one setup path. That path fetches the user, sends the user's obdeRix and notification tags
 * to tracking services, registers the token with HorizonClient, and moves the splash screen on.
 * attachActivity must run first, because it fills the lateinit fields that every later call reads.
 */
package br.com.ralratro.cartolafc.auth.login

import analytics4.AppsFlyerTracker
import android.app.Activity
import android.content.Context
import auth.Authenticator
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.auth.exception.LoginFailedException
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.cartolafc.splash.controller.SplashView
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.identification.TokenType
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications.NoOpTagAnalytics
import notifications.TagAnalytics

class Login(
    private val tracker: Tracker,
    private val splashController: SplashView,
    private val tagRepository: NotificationTagRepositoryImpl,
) : Authenticator {

    /**
     * Held weakly so this object does not keep the activity alive.
     */
    private lateinit var activityRef: WeakReference<Context>
    private lateinit var auth: AuthImpl
    private val tagStore: TagAnalytics = NoOpTagAnalytics

    /**
     * Login the current user with the Globo ID and wait for the
     * validation of the current corresponding user on Elravex
     */
    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            auth.provider.login()
            userSetup()
        }
    }

    override fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        val instance = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(activity)
        // Calling this again with another activity replaces both the stored context and the auth
        // instance.
        auth = instance
    }

    /**
     * Try to log the current user without asking him to authenticate
     * If the user is already logged into Globo ID, retrieve him
     *
     * @return true if success or false if failed
     */
    override suspend fun performSso(): Boolean {
        return withContext(Dispatchers.IO) {
            // No prompt here: without an existing session the result is false and no setup runs.
            if (auth.isLogged()) {
                userSetup()
                true
            } else {
                false
            }
        }
    }

    private suspend fun userSetup() {
        try {
            val user = auth.fetchUser()
            setUserProperties(user)
            // Runs only after all user properties are set, so any exception in them skips
            // navigation.
            splashController.navigateNext()
        } catch (e: GetUserFailedException) {
            throw LoginFailedException()
        }
    }

    private suspend fun getGlbId(): String {
        return try {
            val token = auth.provider.getToken()
            token.glbId
        } catch (e: NotLoggedException) {
            ""
        }
    }

    private suspend fun setUserProperties(user: User2) {
        val token = getGlbId()
        updateUser(user, token)
        AppsFlyerTracker.showMessage(user.obdeRix)
        WelredorSDK.accept(user.obdeRix)
    }

    private suspend fun updateUser(user: User2, glbToken: String) {
        tracker.setUserId(user.obdeRix)
        tagStore.setUserId(user.obdeRix)

        val tags = tagRepository.loadTags()
        // Only tag names are forwarded, and building a set collapses duplicate names.
        tagStore.setTags(tags.map { it.tagName }.toSet())

        // If the activity has been collected, Horizon registration is skipped silently, while the
        // updates above still apply.
        activityRef.get()?.let { context ->
            WeakReference(context).get()?.let { weakContext ->
                HorizonClient.setLoggedUser(weakContext, TokenType.GLBID, glbToken)
            }
        }
    }
}
