package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import java.io.IOException

/**
 * Accepts a knockout invite through the league invite call; a participation failure shows its
 * nullable message through settings, and I/O failures are presented.
 */
internal suspend fun InviteController.acceptKnockoutInviteProLaunch(inviteId: Int) {
    try {
        acceptLeagueInvite(inviteId)
    } catch (e: LeagueParticipationException) {
        settings.showKnockoutParticipationError(e.message)
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
