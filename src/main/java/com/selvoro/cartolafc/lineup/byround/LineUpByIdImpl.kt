/*
 * Builds one team's lineup for a given round. It starts the fetches for the lineup, substitutions,
 * tactics, current round, market status, positions and ranking all at once, then picks one of two
 * ways to assemble the result. If the requested round is the current one and the market is closed,
 * it also fetches live athlete scores and valuations and merges them into starters and
 * substitutes. It then computes score, price and, for pro teams, a total price variation.
 * Otherwise it reuses what the stored lineup already holds. Either way the output is wrapped in
 * CachedData together with the first error found among the fetched results.
 */
package com.selvoro.cartolafc.lineup.byround

import app.athlete.AthleteScores
import app.athletes.AthleteMerger
import app.competitions.model.Status2
import app.finder.CollectionFinder
import app.lineup3.LineupIdResolver
import app.scores.TeamScoreCalculator
import app.scoring2.AthleteScoreMerger
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.TacticRepositoryImpl
import com.selvoro.cartolafc.valuation.repository.ValuationRepositoryImpl
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import substitution.Substitution
import tactics.Tactic

class LineUpByIdImpl internal constructor(
    private val marketStatusRepository: MarketStatusRepository,
    private val scoredAthleteRepository: ScoredAthleteRepositoryImpl,
    private val tacticRepository: TacticRepositoryImpl,
    private val lineupRepository: LineUpRepositoryImpl,
    private val substitutionRepository: SubstitutionRepositoryImpl,
    private val positionRepository: PositionRepositoryImpl,
    private val rankingRepository: RankingRepositoryImpl,
    private val valuationRepository: ValuationRepositoryImpl,
) : LineUpById {

    /**
     * One scope is created per instance, and every request from fetch and the closed-market path
     * is launched on it, so the requests run concurrently on the Default dispatcher.
     */
    private val scope = AuthCoroutineScope.createScope(Dispatchers.Default)

    /**
     * All seven requests are launched before anything is awaited, so they overlap. The non-null
     * assertions mean a missing current round, or a missing market status on the current round,
     * throws instead of being reported through the returned exception.
     */
    override suspend fun fetch(teamId: Int, round: Int): CachedData<LineUpClosedMarketOutput> {

        val lineupDef = scope.async {
            lineupRepository.getLineUpForRoundAndScheme(teamId, round)
        }
        val substitutionDef = scope.async {
            substitutionRepository.fetchRoundSubstitutions(teamId, round)
        }
        val tacticsDef = scope.async { tacticRepository.getTactics() }
        val currentRoundDef = scope.async { marketStatusRepository.getCurrentRound() }
        val marketStatusDef = scope.async { marketStatusRepository.getStatus() }
        val positionsDef = scope.async { positionRepository.getPositions() }
        // Ranking depends on the lineup: this coroutine waits for the lineup and reads its current
        // ranking id, so a null lineup payload fails here and the failure is rethrown wherever
        // rankingDef is awaited.
        val rankingDef = scope.async {
            rankingRepository.fetchRanking(lineupDef.await().data!!.rankings.current.id)
        }

        // For example, with current round 12, a request for round 12 gives true and a request for
        // round 11 gives false, so the passed-round path is used even while the market is closed.
        val requestCurrentMatchday = currentRoundDef.await().data!! == round

        // The market status is only awaited when the requested round is the current one
        return if (requestCurrentMatchday && marketStatusDef.await().data!!.isClosed) {
            makeOutputForCurrentRoundWithMarketClosed(
                lineupDef,
                substitutionDef,
                tacticsDef,
                rankingDef,
                currentRoundDef,
                marketStatusDef,
                positionsDef
            )
        } else {
            // This branch serves past rounds and also the current round while the market is open.
            // marketStatusDef is still awaited later by makeException, so its error is still
            // reported.
            makeOutputForPassedRound(
                lineupDef,
                substitutionDef,
                tacticsDef,
                rankingDef,
                currentRoundDef,
                marketStatusDef,
                positionsDef
            )
        }
    }

    // Returns the first error found among the fetched results, checked in parameter order
    private suspend fun makeException(
        lineup: Deferred<CachedData<LineUpOutput>>,
        substitutions: Deferred<CachedData<List<Substitution>>>,
        tactics: Deferred<CachedData<List<Tactic>>>,
        currentRound: Deferred<CachedData<Int>>,
        marketStatus: Deferred<CachedData<Status2>>,
        ranking: Deferred<CachedData<Ranking>?>?,
        positions: Deferred<CachedData<List<Position>>>,
        valuation: Deferred<CachedData<Map<Int, Double>>>? = null
    ) = lineup.await().exception
        ?: substitutions.await().exception
        ?: tactics.await().exception
        ?: currentRound.await().exception
        ?: marketStatus.await().exception
        ?: ranking?.await()?.exception
        ?: positions.await().exception
        ?: valuation?.await()?.exception

    /**
     * Only this path fetches live scored athletes and valuations. Both are launched together
     * before the already-started lineup and substitution results are read.
     */
    private suspend fun makeOutputForCurrentRoundWithMarketClosed(
        lineup: Deferred<CachedData<LineUpOutput>>,
        substitutions: Deferred<CachedData<List<Substitution>>>,
        tactics: Deferred<CachedData<List<Tactic>>>,
        ranking: Deferred<CachedData<Ranking>?>?,
        currentRound: Deferred<CachedData<Int>>,
        marketStatus: Deferred<CachedData<Status2>>,
        positions: Deferred<CachedData<List<Position>>>,
    ): CachedData<LineUpClosedMarketOutput> {

        val scoredAthleteDef = scope.async { scoredAthleteRepository.getScored() }
        val valuationDef = scope.async { valuationRepository.getValuation() }

        val scoredData = scoredAthleteDef.await().data!!
        // Valuation is the one payload here without a non-null assertion, so a null map is passed
        // on to applyScores and into the output's valuations as is.
        val valuationData = valuationDef.await().data
        val lineupData = lineup.await().data!!
        val substituteData = substitutions.await().data!!
        // Two lists are built from the same scores. The scored-only lists feed price, score and
        // the merged team, while the valued lists feed the output and priceVariation.
        val athletesScored = AthleteScoreMerger.attachScores(lineupData.athletes, scoredData.athletes)
        val athletesWithValuation = AthleteScores.applyScores(athletesScored, valuationData)
        val substitutesWithScore = AthleteScoreMerger.attachScores(lineupData.substitutes, scoredData.athletes)
        val substitutesWithValuation = AthleteScores.applyScores(substitutesWithScore, valuationData)

        // The full team merges starters, scored substitutes and the round's substitutions, and it
        // is what the team score below is summed over.
        val entireTeam = AthleteMerger.mergeAthletes(athletesScored, substitutesWithScore, substituteData)
        val captainId = LineupIdResolver.findSelectedValue(lineupData, substituteData)
        // Price counts starters only. For example, starters priced 10.0, 5.5 and 8.0 give 23.5,
        // however the substitutes are priced.
        val price = athletesScored.sumOf { athlete -> athlete.price }
        val schemeId = lineupData.schemeId
        val tactic = CollectionFinder.findById(schemeId, tactics.await().data!!)
        val positionList = positions.await().data!!
        val score = TeamScoreCalculator.sumTeamScore(captainId, entireTeam)
        val team = lineupData.team
        val rankingData = ranking?.await()?.data

        // Stays null when the team is null or not pro. Otherwise it sums priceVariance over the
        // valued merged team, so variances of 1.2, -0.5 and 0.3 give 1.0.
        val priceVariation: Double? = team?.takeIf { it.isPro }?.let {
            AthleteMerger.mergeAthletes(
                athletesWithValuation,
                substitutesWithValuation,
                substituteData
            ).sumOf { athlete -> athlete.priceVariance }
        }

        val data = LineUpClosedMarketOutput(
            athletesWithScore = athletesWithValuation,
            substitutes = substitutesWithValuation,
            price = price,
            tactic = tactic,
            positions = positionList,
            captainId = captainId,
            score = score,
            team = team,
            substitutions = substituteData,
            ranking = rankingData,
            valuations = valuationData,
            totalValuation = priceVariation
        )

        // valuationDef is passed here, so a valuation error is reported only after every other
        // checked result carried none.
        return CachedData(
            data, makeException(
                lineup,
                substitutions,
                tactics,
                currentRound,
                marketStatus,
                ranking,
                positions,
                valuationDef
            )
        )
    }

    /**
     * Assembles the output from the stored lineup alone: no live scores or valuations are fetched,
     * so valuations and totalValuation are always null. The repeated lineup.await() calls return
     * the same completed result.
     */
    private suspend fun makeOutputForPassedRound(
        lineup: Deferred<CachedData<LineUpOutput>>,
        substitutions: Deferred<CachedData<List<Substitution>>>,
        tactics: Deferred<CachedData<List<Tactic>>>,
        ranking: Deferred<CachedData<Ranking>?>?,
        currentRound: Deferred<CachedData<Int>>,
        marketStatus: Deferred<CachedData<Status2>>,
        positions: Deferred<CachedData<List<Position>>>,
    ): CachedData<LineUpClosedMarketOutput> {

        val athletes = lineup.await().data!!.athletes
        val substitutes = lineup.await().data!!.substitutes

        // Price here is the lineup's stored team value rather than a sum of athlete prices.
        val teamValue = lineup.await().data!!.teamValue
        val schemeId = lineup.await().data!!.schemeId
        // Falls back to the team's own scheme when the lineup's scheme matches no tactic
        val tactic = tactics.await().data!!.firstOrNull { it.id == schemeId }
            ?: run {
                val teamSchemeId = lineup.await().data!!.team?.schemeId
                // first throws if no tactic carries the team's scheme id either.
                tactics.await().data!!.first { it.id == teamSchemeId }
            }

        val positionList = positions.await().data!!
        // The output's captain defaults to 0 when absent, but the score below is given the raw
        // nullable captain id.
        val captainId = lineup.await().data!!.captainId ?: 0
        // Score is summed over the starters only; substitutes and substitutions are not merged in
        // on this path.
        val score = TeamScoreCalculator.sumTeamScore(lineup.await().data!!.captainId, athletes)
        val team = lineup.await().data!!.team
        val substitutionData = substitutions.await().data!!
        val rankingData = ranking?.await()?.data

        val data = LineUpClosedMarketOutput(
            athletesWithScore = athletes,
            substitutes = substitutes,
            price = teamValue,
            tactic = tactic,
            positions = positionList,
            captainId = captainId,
            team = team,
            score = score,
            substitutions = substitutionData,
            ranking = rankingData,
            valuations = null,
            totalValuation = null
        )

        // No valuation is passed, so makeException skips that check for passed rounds.
        return CachedData(
            data, makeException(
                lineup,
                substitutions,
                tactics,
                currentRound,
                marketStatus,
                ranking,
                positions
            )
        )
    }
}
