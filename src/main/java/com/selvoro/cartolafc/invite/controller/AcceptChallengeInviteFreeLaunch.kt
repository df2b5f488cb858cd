/*
 * Accepts a challenge invite; a reached challenge limit shows the settings limit notice, an I/O
 * failure goes to the error presenter, and other exceptions propagate.
 */
package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.challenge.repository.service.ChallengeLimitReachedException
import java.io.IOException

internal suspend fun InviteController.acceptChallengeInviteFreeLaunch(inviteId: Int) {
    try {
        acceptChallengeInvite(inviteId)
    } catch (e: ChallengeLimitReachedException) {
        settings.showChallengeLimitReached()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
