/*
 * Gathers league and round-robin invitations and posts them on the event bus as one
 * LeagueInvitationState, together with the invite, league and origin data the caller passes in. A
 * thrown ElravexException or IOException goes to the error handler with the origin instead, and no
 * state is posted for that call.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.LeagueInvitationState
import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import java.io.IOException

internal suspend fun LeagueRepositoryHttpImpl.recoverInvites(
        headToHeadInviteVOList: List<HeadToHeadInviteVO>,
        leagueVOListReactivate: List<LeagueVO>,
        myLeaguesVO: MyLeaguesVO,
        myRoundRobinLeagues: List<RoundRobinLeague>,
        origin: Int
) {
    try {
        val invites = leagueInvitationRepository.observeInvitation()
        val inviteNotificationList = toLeagueInviteVO(invites.data)

        // Fetched even when the league invitation result already carries an exception, since both
        // results are combined below.
        val roundRobinInviteResponse = roundRobinInviteRepository.fetchInvites()

        // The league invitations error takes precedence over the round-robin one
        val error = invites.exception?: roundRobinInviteResponse.exception

        // Failures reported inside the responses travel in the event's error field rather than
        // through the catch blocks.
        eventBusProvider.eventBus.post(LeagueInvitationState(
                inviteNotificationList, roundRobinInviteResponse.data, headToHeadInviteVOList,
                leagueVOListReactivate, myLeaguesVO, myRoundRobinLeagues, origin, error))
    } catch (e: ElravexException) {
        errorHandler.handleElravexError(e.code, origin)
    } catch (e: IOException) {
        errorHandler.handleError(e, origin)
    }
}
