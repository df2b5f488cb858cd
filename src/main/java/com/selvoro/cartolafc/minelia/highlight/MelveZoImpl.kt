/*
 * Turns a round's cached lineup, optionally filtered by scheme, into a Highlight. The captain is
 * picked by id, and the top and bottom scorers come from athletes with a score. The result is
 * wrapped in a new CachedData that keeps the source exception.
 */
package com.selvoro.cartolafc.minelia.highlight

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl

class MelveZoImpl(
    repository: LineUpRepositoryImpl
) : MelveZoRepository {
    val repository: LineUpRepository = repository

    override suspend fun getHighlight(round: Int) =
        repository.getLineUpForRound(round)
            .toHighlight()

    override suspend fun getHighlightForRound(scheme: Int, round: Int) =
        repository.getLineUpForRoundAndScheme(scheme, round)
            .toHighlight()

    /**
     * When athletes is null, all three fields are null. Copying exception keeps a cached error
     * visible to callers.
     */
    private fun CachedData<LineUpOutput>.toHighlight() = data.let {
        Highlight(
            captain = it.athletes?.findById(it.captainId),
            highestScorer = it.athletes?.findHighestScorer(),
            lowestScorer = it.athletes?.findLowestScorer()
        )
    }.let { CachedData(it, exception) }

    companion object {
        private fun List<Athlete>.findById(id: Int?) = find { it.id == id }

        /**
         * maxByOrNull keeps the first maximum, so the ascending price sort breaks score ties
         * toward the cheaper athlete. For example, with two athletes scoring 8 at prices 5 and 10,
         * the first is chosen.
         */
        private fun List<Athlete>.findHighestScorer() =
            filter { it.score != null }
                .sortedBy { it.price }
                .maxByOrNull { it.score ?: 0f }

        /**
         * Here ties go to the most expensive athlete, and an empty or scoreless list gives null.
         */
        private fun List<Athlete>.findLowestScorer() =
            filter { it.score != null }
                .sortedByDescending { it.price }
                .minByOrNull { it.score ?: 0f }
    }
}
