/*
 * Builds the closed-market line-up view by starting seven repository requests at once on an IO
 * scope and then combining their results. Scores are attached to starters and substitutes, and
 * those lists are merged with the substitutions. The merged list drives the price, captain, score
 * and the optional valuation total. The output is wrapped in CachedData with the first source
 * error, stored in the observable, and returned.
 */
package com.selvoro.cartolafc.lineup.closedmarket

import app.athletes.AthleteMerger
import app.lineup3.LineupIdResolver
import app.finder.CollectionFinder
import app.scores.TeamScoreCalculator
import app.scoring2.AthleteScoreMerger
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepository
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.position.repository.PositionRepository
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.TacticRepository
import com.selvoro.cartolafc.tactic.repository.TacticRepositoryImpl
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import com.selvoro.cartolafc.valuation.repository.ValuationRepositoryImpl
import observable.MutableObservableValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LineUpClosedMarketImpl(
    lineUpRepository: LineUpRepositoryImpl,
    scoredAthleteRepository: ScoredAthleteRepositoryImpl,
    tacticRepository: TacticRepositoryImpl,
    substitutionRepository: SubstitutionRepositoryImpl,
    positionRepository: PositionRepositoryImpl,
    rankingRepository: RankingRepositoryImpl,
    valuationRepository: ValuationRepositoryImpl
) : LineUpClosedMarket {

    /**
     * Each concrete repository passed to the constructor is kept only under its interface type, so
     * the rest of the class uses interface members alone.
     */
    private val lineUpRepository: LineUpRepository = lineUpRepository
    private val scoredAthleteRepository: ScoredAthleteRepository = scoredAthleteRepository
    private val tacticRepository: TacticRepository = tacticRepository
    private val substitutionRepository: SubstitutionRepository = substitutionRepository
    private val positionRepository: PositionRepository = positionRepository
    private val rankingRepository: RankingRepository = rankingRepository
    private val valuationRepository: ValuationRepository = valuationRepository

    /**
     * One scope is created per instance, and every request launched by getLineUp runs in it on
     * Dispatchers.IO rather than in the caller's context.
     */
    private val scope = AuthCoroutineScope.createScope(Dispatchers.IO)
    /**
     * Holds the latest CachedData; each getLineUp call overwrites it before returning.
     */
    override val observable = MutableObservableValue<CachedData<LineUpClosedMarketOutput>>()

    override suspend fun getLineUp(): CachedData<LineUpClosedMarketOutput> {
        // All requests start before any await, so they run concurrently; only ranking waits, on
        // lineUp.
        val lineUp = scope.async { lineUpRepository.getLineUp() }
        val scoredAthletes = scope.async { scoredAthleteRepository.getScored() }
        val tactics = scope.async { tacticRepository.getTactics() }
        val substitutions = scope.async { substitutionRepository.fetchSubstitutions() }
        // The ranking request needs a value taken from the line-up
        val ranking = scope.async { rankingRepository.fetchRanking(lineUp.await().data!!.rankings.current.id) }
        val positions = scope.async { positionRepository.getPositions() }
        val valuation = scope.async { valuationRepository.getValuation() }

        // The non-null assertions throw if line-up, scores, tactics, substitutions or positions
        // return null data, even when an exception is also present.
        val lineUpOut = lineUp.await().data!!
        val scoredAthletesOut = scoredAthletes.await().data!!
        val tacticsOut = tactics.await().data!!
        val substitutionsOut = substitutions.await().data!!
        // fetchRanking may return null itself, so both its data and its exception go through safe
        // calls.
        val rankingOut = ranking.await()?.data
        val positionsOut = positions.await().data!!
        val valuationOut = valuation.await().data

        // First error reported by any of the sources; the output is returned along with it
        val exception = listOf(
            lineUp.await().exception,
            scoredAthletes.await().exception,
            tactics.await().exception,
            substitutions.await().exception,
            ranking.await()?.exception,
            positions.await().exception,
            valuation.await().exception
        )
            .firstOrNull { it != null }

        // Starters and substitutes are scored against the same scored-athlete list.
        val lineUpAthletes =
            AthleteScoreMerger.attachScores(lineUpOut.athletes, scoredAthletesOut.athletes)
        val lineupSubstitutes =
            AthleteScoreMerger.attachScores(lineUpOut.substitutes, scoredAthletesOut.athletes)

        val allAthletes =
            AthleteMerger.mergeAthletes(lineUpAthletes, lineupSubstitutes, substitutionsOut)

        val selectedCaptain = LineupIdResolver.findSelectedValue(lineUpOut, substitutionsOut)
        // Summed over the merged list, so prices 5.0 and 7.5 give 12.5.
        val teamPrice = allAthletes.map { it.price }.sum()
        // Throws if the line-up's schemeId matches no loaded tactic.
        val tacticSelected = CollectionFinder.findById(lineUpOut.schemeId, tacticsOut)!!
        val mainScore = TeamScoreCalculator.sumTeamScore(selectedCaptain, allAthletes)
        
        // Counts only athletes in the merged list and skips null values. With the map {1: 2.0, 2:
        // null, 9: 4.0} and athlete ids 1 and 2, the total is 2.0. It is null for non-pro teams or
        // when no valuation loaded.
        val teamValuation = if (lineUpOut.team?.isPro == true && valuationOut != null) {
                valuationOut.filterKeys { it in allAthletes.map { it.id } }.values.filterNotNull().sum()
            } else {
                null
            }

        // The athlete lists here are the unmerged starters and substitutes, while price and score
        // come from the merged list.
        val output = LineUpClosedMarketOutput(
            athletesWithScore = lineUpAthletes,
            substitutes = lineupSubstitutes,
            price = teamPrice,
            tactic = tacticSelected,
            positions = positionsOut,
            captainId = selectedCaptain,
            score = mainScore,
            team = lineUpOut.team,
            substitutions = substitutionsOut,
            ranking = rankingOut,
            valuations = valuationOut,
            totalValuation = teamValuation
        )

        // The observable is updated before return, so observers see the same result the caller
        // gets.
        val result = CachedData(output, exception)
        observable.value = result

        return result
    }
}
