package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import java.io.IOException

/**
 * Accepts a league invite, reporting a participation failure as the pro limit notice rather than a
 * participation error; I/O failures are presented.
 */
internal suspend fun InviteController.acceptLordeTiaInviteProLaunch(inviteId: Int) {
    try {
        acceptLeagueInvite(inviteId)
    } catch (e: LeagueParticipationException) {
        settings.showProLimitReached()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
