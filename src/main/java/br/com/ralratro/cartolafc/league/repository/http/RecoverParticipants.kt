/*
 * Fetches a regular league's detail by slug and posts it converted in a LeagueDetailState.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.LeagueDetailState
import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

suspend fun LeagueRepositoryHttpImpl.recoverParticipants(slug: String, origin: Int) {
    try {
        with(myLeaguesRepository.getLeagueDetail(slug)) {
            val bus = busHolder.bus
            // Unlike the other loaders, this event carries only the detail, with no origin or
            // slug.
            val event = LeagueDetailState()
            event.leagueDetailsVO = data.toLeagueDetailsVO()
            bus.post(event)
        }
    } catch (ex: ElravexException) {
        errorHandler.handleError(ex.code, origin)
    } catch (ex: IOException) {
        errorHandler.handleIOException(ex, origin)
    }
}
