/*
 * Shows the system splash screen, starts analytics and, after a 2.5 second delay, builds a
 * SplashController from the auth holder, database-backed repositories, a session manager and a
 * version checker, then starts it on the timer's thread. The activity is handed to the controller
 * as its splash view and implements the navigation callbacks, each delegating to the injected
 * AppNavigator. The timer field is shared by onCreate and onDestroy, so leaving the screen before
 * the delay ends cancels the pending task.
 */
package com.selvoro.cartolafc.splash

import auth.activity.ObdeRixResumeActivity
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import br.com.ralratro.cartolafc.deeplink.DeepLinkSplashCondition
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.splash.avc.AVCImpl
import com.selvoro.cartolafc.splash.avc.service.AVCServiceImpl
import com.selvoro.cartolafc.splash.controller.SplashController
import com.selvoro.cartolafc.tracker.Tracker
import app.settings.FlagsStoreImpl
import home.viewmodel.AppNavigator
import app.horizon.SessionManager
import splashnavigation.SplashNavigation
import app.stub.EmptyHandler
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import org.koin.android.ext.android.inject

class SplashActivity : ObdeRixResumeActivity(), SplashNavigation {

    private val presenter by inject<AppNavigator>()

    /**
     * Stays null when the launch ends early on a push bundle, so onDestroy must handle null.
     */
    private var timer: Timer? = null

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, as the AndroidX splash screen API requires.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        // The splash stays drawn for as long as this condition reports true.
        splashScreen.setKeepOnScreenCondition(DeepLinkSplashCondition())
        Analytics.getConfiguration().apply {
            addClient(PublisherConfiguration.Builder().publisherId("YOUR_COMSCORE_PUBLISHER_ID").build())
            setApplicationName("elravex fc")
        }
        // Started only after the client and application name are set, so the configuration applies
        // from the start.
        Analytics.start(applicationContext)
        // Launched with a push message bundle: close without running the splash flow
        val extras = intent.extras
        if (extras != null) {
            val keys = extras.keySet()
            if (keys != null) {
                if (keys.contains("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE")) {
                    finish()
                    return
                }
            }
        }
        // TimerTask.run executes on the timer's own background thread, not the main thread, so
        // everything below runs off the UI thread.
        val timer = Timer()
        this.timer = timer
        // Define how long the timer must wait to run
        val delay = 2500L
        // Task tobe achieved
        val task = object : TimerTask() {
            override fun run() {
                // The task runs once, so cancelling here lets the timer's thread end after this
                // run.
                timer.cancel()
                val builder = SplashController.Builder()
                val activity = this@SplashActivity
                builder.splashView = activity
                val instance = Auth.AuthHolder.instance
                // Held weakly so the holder does not keep a destroyed activity alive.
                Auth.AuthHolder.gidc.activityReference = WeakReference(activity)
                builder.provider = instance
                builder.applicationContext = activity.applicationContext

                val splashView = builder.splashView
                val avc = AVCImpl(AVCServiceImpl(ElravexAPI.avcServiceAPI), EmptyHandler())
                val provider = builder.provider
                // Throws on the timer thread if the database was never set up, before the
                // controller is built.
                val tagsDatabase = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                val notificationTags = NotificationTagRepositoryImpl(tagsDatabase.notificationTagDao())
                val sessionManager = SessionManager.SessionManagerBuilder().apply {
                    context = builder.applicationContext
                }.build()
                val flagsDatabase = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                val dialogFlags = SingleDisplayedDialogFlags(FlagsStoreImpl(flagsDatabase.dialogFlagDao()))
                // interactor and welredorSdk are never assigned here, so the controller gets
                // whatever defaults the builder holds.
                SplashController(
                    splashView,
                    avc,
                    provider,
                    notificationTags,
                    sessionManager,
                    dialogFlags,
                    builder.interactor,
                    Tracker.Factory.create(),
                    builder.welredorSdk
                ).start()
            }
        }
        timer.schedule(task, delay)
    }

    override fun onDestroy() {
        // Cancels a task still waiting on its delay.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Unlike the other callbacks, this one does not finish the activity, so the splash stays on
     * the back stack.
     */
    override fun navigateKeepingSplash() = presenter.openFromSplash(this)

    override fun navigateProfile() {
        presenter.openUpdate(this)
        finish()
    }

    override fun navigateActivity() {
        presenter.openActivity(this)
        finish()
    }

    override fun navigateMarketMaintenance() {
        presenter.openMainContext(this)
        finish()
    }
}
