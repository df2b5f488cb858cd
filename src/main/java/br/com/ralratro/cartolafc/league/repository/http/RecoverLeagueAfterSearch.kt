/*
 * Fetches a league's detail by slug and posts it on the shared bus together with the caller's team
 * lists. A round-robin flag picks which repository and which event type are used. ElravexException
 * and IOException go to errorHandler with origin, and no event is posted in that case.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.RoundRobinTeamsState
import app.league.events2.AlleRelDetailState
import br.com.ralratro.cartolafc.model.entities.TeamVO
import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

suspend fun LeagueRepositoryHttpImpl.recoverLeagueAfterSearch(
        isRoundRobinLeague: Boolean,
        slug: String,
        origin: Int,
        searchedList: List<TeamVO>,
        selectedTeamList: List<TeamVO>) {
    try {
        // The flag alone picks the repository, so a wrong flag sends the slug to the other
        // service.
        if (isRoundRobinLeague) {
            with(myRoundRobinLeagueRepository.getLeagueDetail(slug)) {
                val bus = busHolder.bus
                val event = RoundRobinTeamsState()
                event.roundRobinLeagueDetail = data
                // Both lists are handed through as given and are not checked against the fetched
                // detail.
                event.searchedList = searchedList
                event.selectedTeamList = selectedTeamList
                bus.post(event)
            }
        } else {
            with(myLeaguesRepository.getLeagueDetail(slug)) {
                val bus = busHolder.bus
                val event = AlleRelDetailState()
                // Only the non-round-robin path converts its data; the round-robin event takes the
                // repository's data directly.
                event.leagueDetailsVO = data.toLeagueDetailsVO()
                event.searchedList = searchedList
                event.selectedTeamList = selectedTeamList
                bus.post(event)
            }
        }
    } catch (ex: ElravexException) {
        errorHandler.handleError(ex.code, origin)
    } catch (ex: IOException) {
        errorHandler.handleIOException(ex, origin)
    }
}
