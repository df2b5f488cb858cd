/*
 * Loads the user's leagues and posts them in a LeagueLoadState along with the slug, market status
 * and team passed in. This lets a subscriber continue loading one league with all of this context
 * at hand.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.LeagueLoadState
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

suspend fun LeagueRepositoryHttpImpl.recoverMyLeaguesList(
    slug: String,
    marketStatusVO: MarketStatusVO,
    myTeamVO: MyTeamVO,
    origin: Int
) {
    try {
        with(myLeaguesRepository.getLeagues()) {
            // The same conversion is used in recoverMyLeagues, so both events carry leagues of the
            // same shape.
            val leagues = data.map { LeagueRepositoryHttpImpl.LeagueConverter.toLeagueVO(it) }
            val leaguesResponse = MyLeaguesVO()
            leaguesResponse.leagueVOList = leagues

            val bus = busHolder.bus
            val event = LeagueLoadState()
            event.myLeaguesVO = leaguesResponse
            event.slug = slug
            event.marketStatusVO = marketStatusVO
            event.myTeamVO = myTeamVO
            // Only the response's own exception is forwarded here; thrown failures are sent to
            // errorHandler instead, so the event then never arrives.
            event.exception = exception
            event.origin = origin
            bus.post(event)
        }
    } catch (ex: ElravexException) {
        errorHandler.handleError(ex.code, origin)
    } catch (ex: IOException) {
        errorHandler.handleIOException(ex, origin)
    }
}
