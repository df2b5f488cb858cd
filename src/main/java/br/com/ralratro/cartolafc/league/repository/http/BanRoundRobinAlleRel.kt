/*
 * Removes the given ids from a round-robin league, invalidates its cached detail, then posts
 * TeamBanishedEvent.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.TeamBanishedEvent
import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

internal suspend fun LeagueRepositoryHttpImpl.banRoundRobinAlleRel(slug: String, ids: List<Int>, origin: Int) {
    try {
        myRoundRobinLeagueRepository.removeMembers(ids, slug)
        myRoundRobinLeagueRepository.invalidateLeagueDetail(slug)
        bus.eventBus.post(TeamBanishedEvent())
    } catch (e: ElravexException) {
        responseHandler.handleCode(e.code, origin)
    } catch (e: IOException) {
        responseHandler.handleError(e, origin)
    }
}
