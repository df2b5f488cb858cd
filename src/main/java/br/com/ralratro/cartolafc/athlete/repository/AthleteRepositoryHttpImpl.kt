/*
 * Loads the market athletes for one match and publishes them on the event bus.
 * recoverAthletesByMatch fetches data for the home and visiting clubs on a background coroutine
 * and converts it with toMarketVO. It then posts a MatchLoadState that carries the market, the
 * match, the caller's origin and round, and any fetch error. Caught failures go to the inherited
 * errorHandler along with the same origin, so listeners can tell which caller a result or error
 * belongs to.
 */
package br.com.ralratro.cartolafc.athlete.repository

import base.HttpRepositoryBase
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.ClubVO
import br.com.ralratro.cartolafc.model.entities.ClubsVO
import br.com.ralratro.cartolafc.model.entities.MarketVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.PositionVO
import br.com.ralratro.cartolafc.model.entities.PositionsVO
import br.com.ralratro.cartolafc.model.entities.ScoutVO
import br.com.ralratro.cartolafc.model.entities.ShieldsVO
import br.com.ralratro.cartolafc.model.entities.StatusListVO
import br.com.ralratro.cartolafc.model.entities.StatusVO
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryImpl
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryOutput
import app.league.events2.MatchLoadState
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AthleteRepositoryHttpImpl : HttpRepositoryBase() {

    val marketAthletesRepository: MarketAthletesRepositoryImpl = MarketAthletesRepository.create()

    /**
     * Returns at once, and the result arrives only as a posted event. Because the work runs in
     * GlobalScope, it is not cancelled when the caller goes away.
     */
    fun recoverAthletesByMatch(matchInfoVO: MatchInfoVO, origin: Int, round: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // Only ElravexException and IOException are caught. Any other exception type escapes
            // this coroutine.
            try {
                val houseClubId = matchInfoVO.match.houseClubId
                val visitingClubId = matchInfoVO.match.visitingClubId
                val cachedData = marketAthletesRepository.fetchMarketByMatch(houseClubId, visitingClubId)
                val marketAthletesRepositoryOutput = cachedData.data
                val marketVO = marketAthletesRepositoryOutput.toMarketVO()

                eventManager.dispatcher.post(MatchLoadState().apply {
                    market = marketVO
                    match = matchInfoVO
                    this.origin = origin
                    this.round = round
                    // The event is posted even when the fetch reports an exception beside its
                    // data, so listeners must check error as well as market.
                    this.error = cachedData.exception
                })
            } catch (exception: ElravexException) {
                // ElravexException is reported by its code, and IOException is passed on as the
                // throwable itself.
                errorHandler.handleError(exception.code, origin)
            } catch (exception: IOException) {
                errorHandler.handleThrowable(exception, origin)
            }
        }
    }
    /**
     * Declared inside the class, so this extension is usable only within this repository.
     */
    fun MarketAthletesRepositoryOutput.toMarketVO(): MarketVO {
        // Clubs, statuses and positions come from the values of their maps, so the keys are
        // dropped and the list order follows the map's iteration order.
        return MarketVO(
            this.athletes.map { athlete -> AthleteVO().apply {
                this.name = athlete.name
                this.nickname = athlete.nickName
                this.picture = athlete.photoUrl
                this.athleteId = athlete.id
                this.clubId = athlete.club.id
                this.positionId = athlete.position.id
                // A null score stays null in both fields, and a score of 7 becomes 7.0 in each.
                this.pointsNumScored = athlete.score?.toDouble()
                this.pointsNum = athlete.score?.toDouble()
                val scout = athlete.scout
                // The arguments are positional, so their order must match ScoutVO's constructor,
                // and a swap between same-typed counts would compile but put the values in the
                // wrong fields.
                this.scoutVO = ScoutVO(
                    scout.goal,
                    scout.assistance,
                    scout.crossbarFinalizing,
                    scout.defendedFinalizing,
                    scout.wrongFinalizing,
                    scout.sufferedFoul,
                    scout.missedPenalty,
                    scout.clubVictory,
                    scout.impediment,
                    scout.sufferedPenalty,
                    scout.matchesWithoutConcedingGoal,
                    scout.penaltyDefense,
                    scout.defense,
                    scout.steal,
                    scout.ownGoal,
                    scout.redCard,
                    scout.yellowCard,
                    scout.concededGoal,
                    scout.foul,
                    scout.commitedPenalty) }
            },
            ClubsVO(this.clubs.values.map { club -> ClubVO(
                club.id,
                club.name,
                club.abbreviation,
                ShieldsVO(
                    club.crests.url60x60
                ),
                club.position)
            }),
            StatusListVO(this.statuses.values.map { status -> StatusVO(
                status.id,
                status.name)
            }.toMutableList()),
            PositionsVO().apply {
                // Inside apply, this is the PositionsVO, so the qualified this@toMarketVO is
                // needed to reach the output's positions.
                this.positionVOList = (this@toMarketVO.positions.values.toList().map {
                    PositionVO(it.id,
                               it.name,
                               it.abbreviation)
                }).toMutableList()
            }
        )
    }
}
