/*
 * Loads a league's detail by slug and posts it on the event bus together with the given team list.
 * The flag picks between the round-robin and the regular leagues repository, and each has its own
 * event type. A thrown ElravexException or IOException goes to the error handler with the origin.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.AlleRelState
import app.league.events2.RoundRobinDetailTeams
import br.com.ralratro.cartolafc.model.entities.TeamVO
import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

internal suspend fun LeagueRepositoryHttpImpl.recoverLeagueAfterFriends(
        isRoundRobinLeague: Boolean, slug: String,
        origin: Int, facebookList: List<TeamVO>
) {
    try {
        if (isRoundRobinLeague) {
            val roundRobinLeagueResponse = myRoundRobinLeaguesRepository.getLeagueDetail(slug)

            RoundRobinDetailTeams().apply {
                detail = roundRobinLeagueResponse.data
                teams = facebookList

                eventBusProvider.eventBus.post(this)
            }
        } else {
            val leagueResponse = myLeaguesRepository.getLeagueDetail(slug)

            AlleRelState().apply {
                // The regular detail is converted through toLeagueDetailsVO, while the round-robin
                // detail is posted as returned.
                details = toLeagueDetailsVO(leagueResponse.data)
                teams = facebookList

                eventBusProvider.eventBus.post(this)
            }
        }

    } catch (e: ElravexException) {
        errorHandler.handleElravexError(e.code, origin)
    } catch (e: IOException) {
        errorHandler.handleError(e, origin)
    }
}
