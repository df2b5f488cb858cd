/*
 * Builds the athlete list for the scored view by pairing market athletes with their round scores.
 * The scored fetch runs asynchronously in the injected scope while the market athletes load in the
 * caller's coroutine. The merged list is filtered by nickname against the accent-stripped name and
 * sorted by score, highest first. Only the scored fetch's exception is carried into the returned
 * CachedData.
 */
package com.selvoro.cartolafc.scoredathleteview.iteractor

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepository
import com.selvoro.cartolafc.cache.CachedData

import app.athlete.filter.AthleteFilter
import app.scoring2.AthleteScoreMerger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Basic implementation of ScoredAthletesInteractor interface.
 */
class ScoredAthletesFilterImpl(
    private val marketAthletesRepository: MarketAthletesRepository,
    private val scoredAthletesRepository: ScoredAthleteRepository,
    private val scope: CoroutineScope
) : ScoredAthletesInteractor {

    override suspend fun get(name: String?): CachedData<List<Athlete>> = coroutineScope {

        // Fetch in parallel
        val scoredAthletesTaskCommand = scope.async { scoredAthletesRepository.getScored() }
        // This fetch runs while the scored request started above is still in flight.
        val marketAthletesResultCommand = marketAthletesRepository.fetchAthletes()

        val scoredAthletesResult = scoredAthletesTaskCommand.await()
        // A null name becomes empty, and every string contains the empty string, so no athlete is
        // filtered out.
        val filter = name.orEmpty()

        // Both the nickname and the filter pass through removeAccents before the substring test,
        // so accents don't affect whether a name matches.
        val scoredAthletesList = AthleteScoreMerger
            .attachScores(marketAthletesResultCommand, scoredAthletesResult.data.athletes)
            .filter { AthleteFilter.TextNormalizer.removeAccents(it.nickName).contains(AthleteFilter.TextNormalizer.removeAccents(filter)) }
            .sortedByDescending { it.score }

        // The second await returns the already completed result, so the exception comes from the
        // same scored response used above.
        CachedData(
            data = scoredAthletesList,
            exception = scoredAthletesTaskCommand.await().exception
        )
    }
}
