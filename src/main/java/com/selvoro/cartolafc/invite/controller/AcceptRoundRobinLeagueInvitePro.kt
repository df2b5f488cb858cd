/*
 * Accepts a round-robin league invite, showing the pro limit notice when the limit is reached and
 * passing I/O errors to the error presenter.
 */
package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinLeagueLimitReachedException
import java.io.IOException

suspend fun InviteController.acceptRoundRobinLeagueInviteProLaunch(inviteId: Int) {
    try {
        acceptRoundRobinLeagueInvite(inviteId)
    } catch (e: RoundRobinLeagueLimitReachedException) {
        // This is the only line that differs from the free variant.
        settings.showProLimitReached()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
