package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import java.io.IOException

/**
 * Accepts a knockout invite through the league invite call, passing the participation exception's
 * nullable message to the settings notice and presenting I/O failures.
 */
internal suspend fun InviteController.acceptKnockoutInviteFreeLaunch(inviteId: Int) {
    try {
        acceptLeagueInvite(inviteId)
    } catch (e: LeagueParticipationException) {
        settings.showKnockoutParticipationError(e.message)
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
