/*
 * Runs post-login setup: it stores the session identifier, passes a user value and the pro flag to
 * notification settings, and syncs the friends list. Each service is resolved lazily from a
 * generated singleton on first use.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.domain.FriendsServiceImpl_
import br.com.ralratro.cartolafc.domain.SessionServiceImpl_
import br.com.ralratro.cartolafc.domain.SettingsNotificationServiceImpl_
import br.com.ralratro.cartolafc.presentation.ui.activity.LoginView

import com.selvoro.globoidsdk.model.GloboUser

/**
 * view is a plain constructor parameter, not a property, so no method here can use it.
 */
open class LoginPresenterImpl(view: LoginView) : BasePresenterImpl() {
    private val sessionService by lazy { SessionServiceImpl_.getInstance_(ElravexApplication_.getInstance()) }
    private val friendsService by lazy { FriendsServiceImpl_.getInstance_(ElravexApplication_.getInstance()) }
    private val settingsNotificationService by lazy { SettingsNotificationServiceImpl_.getInstance_(ElravexApplication_.getInstance()) }

    fun setupUserConfigurations(globoUser: GloboUser, isPro: Boolean) {
        sessionService.saveGlbId(globoUser.glbId)
        settingsNotificationService.updateUserId(globoUser.obdeRix())
        settingsNotificationService.updateTagsNotification(isPro)
    }

    fun syncFriendsList() {
        friendsService.syncFriendsList()
    }
}
