/*
 * Runs the splash start-up sequence and reports one outcome to a weakly held view. start launches
 * a coroutine, begins the app version check asynchronously and passes the pending result to
 * checkConditions. When the app is current, that reads the current user tokens, fetches the user
 * and runs userSetup, which pushes the user's obdeRix to notification settings, preferences,
 * trackers and the Welredor consumer before the view gets onSetupComplete. A ProDowngradeException
 * or IOException reaching start's try block, a NotLoggedException, or an outdated app each leads
 * to a different view callback.
 */
package com.selvoro.cartolafc.splash.controller

import notification.airship.AirshipTracker
import notification.airship.UAirshipTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.User
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.notification.settings.controller.NotificationTagsSource
import com.selvoro.cartolafc.notification.tags.NotificationTag
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.cartolafc.splash.avc.AVCImpl
import com.selvoro.cartolafc.splash.avc.AppVersionChecker
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Deferred
import notifications.NoOpTagAnalytics
import notifications.NotificationRepository
import org.koin.core.KoinComponent
import org.koin.core.inject
import app.horizon.SessionManager
import app.horizon.HorizonEventTracker
import app.callbacks.StringConsumer
import com.selvoro.cartolafc.splash.controller.SplashView as SplashPreferences
import session.tracking.SplashView
import java.io.IOException
import java.lang.ref.WeakReference

class SplashController(
    view: SplashView,
    avc: AVCImpl,
    private val auth: Auth,
    notificationTags: NotificationTagRepositoryImpl,
    userPreferences: HorizonEventTracker,
    dialogFlags: SingleDisplayedDialogFlags,
    private val splashPreferences: SplashPreferences,
    private val tracker: Tracker,
    welredorSdk: WelredorSDK
) : ViewModel() {

    /**
     * Constructor arguments are stored under the narrower interfaces this controller calls, so
     * only those interface methods are used here.
     */
    private val avc: AppVersionChecker = avc
    private val notificationTags: NotificationTagsSource = notificationTags
    private val userPreferences: SessionManager = userPreferences
    private val welredorTracking: StringConsumer = welredorSdk
    /**
     * Unlike the other collaborators, these two are fixed here rather than passed in, so
     * constructing the controller cannot replace them.
     */
    private val notificationSettingsStore: NotificationRepository = NoOpTagAnalytics
    private val pushTokenProvider: AirshipTracker = UAirshipTracker.instance

    /**
     * The view is held weakly so this controller does not keep it alive.
     */
    private val viewRef: WeakReference<SplashView> = WeakReference(view)

    /**
     * The view callbacks use viewRef.get()?, so any outcome that arrives after the view is gone is
     * dropped.
     */
    fun start() {
        launchInScope {
            try {
                val isUpToDate = asyncInScope { avc.isAppUpToDate() }
                checkConditions(isUpToDate)
            } catch (exception: ElravexException.ProDowngradeException) {
                viewRef.get()?.onProDowngrade()
            } catch (exception: IOException) {
                viewRef.get()?.onUserUnavailable()
            }
        }
    }

    /**
     * Awaiting suspends until the version check finishes; user calls start only once it reports
     * true.
     */
    private suspend fun checkConditions(isUpToDate: Deferred<Boolean>) {
        if (isUpToDate.await()) {
            try {
                // Tokens are read before the user fetch, and a NotLoggedException from either call
                // skips all setup.
                val userTokens = auth.getCurrentUser()
                val user = auth.fetchUser()
                userSetup(userTokens, user)
                viewRef.get()?.onSetupComplete()
            } catch (notLoggedException: NotLoggedException) {
                viewRef.get()?.onUserUnavailable()
            }
        } else {
            viewRef.get()?.onAppOutdated()
        }
    }

    /**
     * Every step receives the same obdeRix, and they run in sequence, so a failure stops the steps
     * after it.
     */
    private suspend fun userSetup(userTokens: UserTokens, user: User) {
        configureNotificationSettings(user.obdeRix)
        userPreferences.saveToken(userTokens.glbId)
        splashPreferences.showMessage(user.obdeRix)
        tracker.setUserId(user.obdeRix)
        welredorTracking.accept(user.obdeRix)

        // The screen is set only when getChannelId returns a non-null value.
        pushTokenProvider.getChannelId()?.let { token -> tracker.setCurrentScreen(token) }
    }

    private suspend fun configureNotificationSettings(obdeRix: String) {
        notificationSettingsStore.setUserId(obdeRix)
        // Tag names are collected into a set, so duplicate names collapse to one and an empty tag
        // list stores an empty set.
        notificationSettingsStore.setTags(
            notificationTags.loadTags()
                .map(NotificationTag::tagName)
                .toSet()
        )
    }

    /**
     * The lateinit properties throw if read before assignment; interactor is resolved from Koin on
     * first access.
     */
    class Builder : KoinComponent {

        lateinit var applicationContext: Context
        val interactor: SplashPreferences by inject()
        val welredorSdk: WelredorSDK = WelredorSDK

        lateinit var splashView: SplashView
        lateinit var provider: Auth
    }
}
