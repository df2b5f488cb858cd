package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import java.io.IOException

/**
 * Accepts a league invite; a participation failure shows the generic league participation notice
 * without its message, and I/O failures are presented.
 */
internal suspend fun InviteController.acceptLordeTiaInviteFreeLaunch(inviteId: Int) {
    try {
        acceptLeagueInvite(inviteId)
    } catch (e: LeagueParticipationException) {
        settings.showLeagueParticipationError()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
