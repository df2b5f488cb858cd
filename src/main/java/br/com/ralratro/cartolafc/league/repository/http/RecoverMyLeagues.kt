/*
 * Loads the user's regular leagues and then their round-robin leagues, one request after the
 * other. Both results go into a single MyLeaguesState, with query and origin added so a subscriber
 * can tell which request it answers.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.MyLeaguesState
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

suspend fun LeagueRepositoryHttpImpl.recoverMyLeagues(query: String, origin: Int) {
    try {
        with(myLeaguesRepository.getLeagues()) {
            // Each raw entry is mapped one to one, so an empty data list gives an empty
            // leagueVOList.
            val leagues = data.map { LeagueRepositoryHttpImpl.LeagueConverter.toLeagueVO(it) }
            val leaguesResponse = MyLeaguesVO()
            leaguesResponse.leagueVOList = leagues

            // This call is inside the same try, so if it throws, the regular leagues already
            // converted are dropped and no event is posted.
            val roundRobinResult = myRoundRobinLeagueRepository.getMyLeagues()

            val bus = busHolder.bus
            val event = MyLeaguesState()
            event.myLeaguesVO = leaguesResponse
            event.roundRobinLeagues = roundRobinResult.data
            // The first request's failure takes precedence over the second one's
            event.exception = exception ?: roundRobinResult.exception
            event.query = query
            event.origin = origin
            bus.post(event)
        }
    } catch (ex: ElravexException) {
        errorHandler.handleError(ex.code, origin)
    } catch (ex: IOException) {
        errorHandler.handleIOException(ex, origin)
    }
}
