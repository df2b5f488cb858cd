/*
 * Finds the configured prized league in the highlights and returns it only when the user is not
 * already in it. The user's leagues and the highlights are each fetched first, and an error from
 * either one is carried in the result along with the data.
 */
package com.selvoro.cartolafc.league.prized

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.highlight.repository.HighlightRepository
import com.selvoro.cartolafc.league.highlight.repository.HighlightRepositoryImpl
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.core.AppInfoProvider
import java.io.IOException

class BrasaVikParticipationCheckerImpl(
    myLeaguesRepository: MyLeaguesRepositoryImpl,
    highlightRepository: HighlightRepositoryImpl,
    private val core: AppInfoProvider
) : BrasaVikParticipationChecker {

    private val myLeaguesRepository: LeagueRepository = myLeaguesRepository
    private val highlightRepository: HighlightRepository = highlightRepository

    @Throws(IOException::class)
    override suspend fun get(): CachedData<League?> {
        // Both sources are fetched one after the other on every call, even when no prized league
        // id is configured.
        val myLeagues = myLeaguesRepository.getLeagues()
        val prizedLeagues = highlightRepository.getHighlights()

        // 0 stands for no prized league id
        val brasaVikId = core.brasaVikId().takeIf { it != 0L }?.toInt()

        // For example, with id 42, a user who already has league 42 gets null, and otherwise gets
        // the first highlight with id 42. A zero id becomes null, which no non-null league id
        // equals, so the result is then null.
        val userLeagues = when (myLeagues.data.any { it.id == brasaVikId }) {
            true -> null
            false -> prizedLeagues.data.firstOrNull { it.id == brasaVikId }
        }

        // When both fetches failed, the leagues exception is the one reported and the highlight
        // exception is dropped.
        val error = myLeagues.exception ?: prizedLeagues.exception

        return CachedData(userLeagues, error)
    }
}
