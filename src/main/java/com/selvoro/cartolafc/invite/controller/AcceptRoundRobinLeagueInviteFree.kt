/*
 * Accepts a round-robin league invite, showing the free-tier limit notice when the limit is
 * reached and passing I/O errors to the error presenter.
 */
package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinLeagueLimitReachedException
import java.io.IOException

suspend fun InviteController.acceptRoundRobinLeagueInviteFreeLaunch(inviteId: Int) {
    try {
        acceptRoundRobinLeagueInvite(inviteId)
    } catch (e: RoundRobinLeagueLimitReachedException) {
        settings.showFreeLimitReached()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
