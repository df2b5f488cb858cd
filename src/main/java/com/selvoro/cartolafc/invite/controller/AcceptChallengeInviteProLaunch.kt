package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.challenge.repository.service.ChallengeLimitReachedException
import java.io.IOException

/**
 * Accepts a challenge invite, showing the pro limit notice when the challenge limit is reached and
 * handing any I/O failure to the error presenter.
 */
internal suspend fun InviteController.acceptChallengeInviteProLaunch(inviteId: Int) {
    try {
        acceptChallengeInvite(inviteId)
    } catch (e: ChallengeLimitReachedException) {
        settings.showProLimitReached()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
