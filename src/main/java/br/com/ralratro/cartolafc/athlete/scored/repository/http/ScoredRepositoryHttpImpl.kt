/*
 * Fetches scored-athlete data off the main thread and delivers it only as events posted through
 * eventManager.dispatcher, so callers get no return value. Each public method starts a coroutine
 * on Dispatchers.IO, asks the cached repository for the current or a given round's scores,
 * converts the ScoredAthletes result into a ScoredVO with ScoredVOConverter, and posts a state
 * event. A thrown ElravexException or IOException is passed to errorHandler with an origin code
 * instead of being posted. The repository is built when the object is constructed and reads
 * AppDatabase.instance at that moment, so the database must be initialized first.
 */
package br.com.ralratro.cartolafc.athlete.scored.repository.http

import base.HttpRepositoryBase
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO
import br.com.ralratro.cartolafc.model.entities.MarketVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.MatchesVO
import br.com.ralratro.cartolafc.model.entities.ScoredAthletesVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import br.com.ralratro.cartolafc.model.entities.ScoutVO
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthlete
import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteServiceImpl
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.room.AppDatabase
import app.cache.json10.ScoredAthleteJsonConverter
import events.AllAthletesScored
import app.league.events2.AthleteScoreState
import app.league.events2.LeagueTeamState
import cache.storage.CacheStorageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.collections.ArrayList

class ScoredRepositoryHttpImpl : HttpRepositoryBase() {

    /**
     * The repository combines an AthleteServiceImpl over the two score endpoints with a CacheFlow
     * that uses CacheClock for dates, the team DAO as storage and ScoredAthleteJsonConverter as
     * serializer.
     */
    private val repository = ScoredAthleteRepositoryImpl(AthleteServiceImpl(ElravexAPI.scoredAthleteServiceAPI, ElravexAPI.scoredAthleteByRoundServiceAPI), CacheFlow.Builder<ScoredAthletes>().apply {
        this.datePicker = CacheClock
        // If AppDatabase.instance is still null, constructing this class throws
        // IllegalStateException right away rather than failing later on the first fetch.
        this.repository = CacheStorageAdapter((AppDatabase.instance ?: throw IllegalStateException("Must initialize AppDatabase on Application")).teamDao())
        // Generic types are erased at runtime, so this cast to JsonCache<ScoredAthletes> is not
        // checked when it runs.
        @Suppress("UNCHECKED_CAST")
        this.serializer = ScoredAthleteJsonConverter.instance as JsonCache<ScoredAthletes>
    }.build())

    fun recoverLeagueScored(leagueDetails: LeagueDetailsVO, leagueTeamAthletesVO: LeagueTeamAthletesVO?, origin: Int) {
        // A GlobalScope coroutine is tied to no lifecycle, so it keeps running until the fetch
        // finishes even if the caller has gone away.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Failures carried inside the result are posted with the state as its error; only
                // thrown ElravexException and IOException reach errorHandler.
                repository.getScored().let {
                    eventManager.dispatcher.post(
                        LeagueTeamState(ScoredVOConverter.toScoredVO(it.data), leagueDetails, leagueTeamAthletesVO, it.exception)
                    )
                }
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Unlike the other methods, this one takes no origin; 10280 is used both for the posted state
     * and for both error paths.
     */
    fun recoverScoredWithRound(market: MarketVO, matchInfo: MatchInfoVO?, round: Int?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A null round fetches the current scores, while a round such as 5 calls
                // getScoredByRound(5).
                getScored(round).let {
                    eventManager.dispatcher.post(
                        AthleteScoreState(10280).apply {
                            this.market = market
                            this.match = matchInfo
                            this.scored = ScoredVOConverter.toScoredVO(it.data)
                            this.error = it.exception
                        }
                    )
                }
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, 10280)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, 10280)
            }
        }
    }

    fun recoverScoredWithAthletes(homeAthletes: ArrayList<AthleteVO>?, awayAthletes: ArrayList<AthleteVO>?, matchInfo: MatchInfoVO, origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                getScored(null).let {
                    eventManager.dispatcher.post(
                        AthleteScoreState(origin).apply {
                            // The away athletes are delivered in the benchAthletes field of the
                            // state, next to the home athletes in athletes.
                            this.athletes = homeAthletes
                            this.benchAthletes = awayAthletes
                            this.match = matchInfo
                            this.scored = ScoredVOConverter.toScoredVO(it.data)
                            this.error = it.exception
                        }
                    )
                }
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    fun recoverScoredWithAllAthletes(market: MarketVO?, matches: MatchesVO?, origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // This always reads the current round through repository.getScored() and never
                // fetches by round.
                repository.getScored().let {
                    // The converted result is not carried by the posted event.
                    ScoredVOConverter.toScoredVO(it.data)
                    eventManager.dispatcher.post(AllAthletesScored())
                }
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * The round-specific call is made only when round is non-null, and getScored() is the
     * fallback.
     */
    private suspend fun getScored(round: Int?) = round?.let { repository.getScoredByRound(it) } ?: repository.getScored()

    object ScoredVOConverter {

        // The round is copied and every athlete is mapped in its original order, so an empty
        // athletes list gives an empty athleteVOList.
        fun toScoredVO(scoredAthletes: ScoredAthletes) = ScoredVO().apply {
            round = scoredAthletes.round
            scoredAthletesVO = ScoredAthletesVO().apply {
                athleteVOList = scoredAthletes.athletes.map { it.toAthleteVO() }
            }
        }

        // nickname fills both name and nickname, and score fills both pointsNumScored and
        // pointsNum, so each pair always holds the same value.
        private fun ScoredAthlete.toAthleteVO() = AthleteVO().apply {
            name = this@toAthleteVO.nickname
            nickname = this@toAthleteVO.nickname
            picture = photo
            athleteId = this@toAthleteVO.id
            clubId = this@toAthleteVO.clubId
            positionId = this@toAthleteVO.positionId
            pointsNumScored = score
            pointsNum = score
            scoutVO = scout.toScoutVO()
        }

        // The values are passed by position, so their order must match ScoutVO's constructor
        // parameters; if two neighbouring fields share a type, swapping them would compile and
        // silently exchange those scout counts.
        private fun Scout.toScoutVO() = ScoutVO(goal, assistance, crossbarFinalizing, defendedFinalizing,
                wrongFinalizing, sufferedFoul, missedPenalty, clubVictory, impediment, sufferedPenalty,
                matchesWithoutConcedingGoal, penaltyDefense, defense, steal, ownGoal, redCard, yellowCard,
                concededGoal, foul, commitedPenalty)
    }

}
