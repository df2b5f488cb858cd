/*
 * Runs the splash screen's startup routing: once registered on the event bus, it asks the session
 * service to recover version control and reacts to the events that follow. When recovery finishes,
 * it reads the auth session on an IO coroutine, updates the user-dependent services and sends the
 * view to home or login. It may also send the view to onboarding. A required-upgrade event sends
 * the view to the update screen. The view, the dialog controller and the lateinit services must
 * all be set before events arrive, or the lateinit access throws.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.Horizon.HorizonTracker
import br.com.ralratro.cartolafc.domain.FriendsService
import br.com.ralratro.cartolafc.domain.SessionService
import br.com.ralratro.cartolafc.domain.SettingsNotificationService
import br.com.ralratro.cartolafc.model.event.RecoverApplicationVersionControlEvent
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.SplashView

import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.globoauth.GloboAuth
import com.selvoro.cartolafc.dialog.flags.controller.DialogController
import com.selvoro.cartolafc.dialog.flags.entity.FlagId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SplashPresenterImpl : BasePresenterImpl(), SplashPresenter {

    lateinit var sessionService: SessionService

    lateinit var settingsNotificationService: SettingsNotificationService

    lateinit var friendsService: FriendsService

    private lateinit var onboardingDialogController: DialogController

    private val globoAuth: GloboAuth = GloboAuth.instance

    var applicationContext = ElravexApplication_.getInstance()

    override fun setOnboardingDialogController(onboardingDialogController: DialogController) {
        this.onboardingDialogController = onboardingDialogController
    }

    private lateinit var view: SplashView

    override fun attachView(splashView: SplashView) {
        this.view = splashView
    }

    /**
     * Both subscriptions are needed for the session events to reach the handlers below; unregister
     * undoes them in the same order.
     */
    override fun register() {
        bus.service.register(this)
        sessionService.register()
    }

    override fun unregister() {
        bus.service.unregister(this)
        sessionService.unregister()
    }

    override fun recoverApplicationVersionControl() {
        sessionService.recoverApplicationVersionControl(10190)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverApplicationVersionControlEvent(event: RecoverApplicationVersionControlEvent?) {
        // The session lookup and service calls run on Dispatchers.IO, so each view call is
        // relaunched on Dispatchers.Main.
        GlobalScope.launch(Dispatchers.IO) {
            // getSession throws NotLoggedException for a signed-out user, who goes to login below.
            val user = try { globoAuth.getSession() } catch (e: NotLoggedException) { null }
            // With a session, the user id goes to notification settings, friends are synced and
            // the tracker is tagged before the home redirect is queued.
            user?.let {
                settingsNotificationService.updateUserId(it.obdeRix)
                friendsService.syncFriendsList()
                HorizonTracker.setUserGlbId(it.glbid, applicationContext)
                GlobalScope.launch(Dispatchers.Main) {
                    view.redirectToHome()
                }
            } ?: run {
                GlobalScope.launch(Dispatchers.Main) {
                    view.redirectToLogin()
                }
            }

            // This check runs after either branch and does not depend on it, so an onboarding
            // redirect can be queued in addition to home or login.
            if (onboardingDialogController.canShowDialogFor(FlagId.ONBOARDING)) {
                GlobalScope.launch (Dispatchers.Main) {
                    view.redirectToOnboarding()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequiredUpgradeEvent(event: RequiredUpgradeEvent?){
        // ThreadMode.MAIN already delivers this on the main thread, so the view is called
        // directly.
        view.redirectToUpdate()
    }
}
