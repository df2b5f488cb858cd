/*
 * Loads match lists on a background coroutine, turns the repository's Match objects into MatchesVO
 * value objects, and posts the result as a MatchesState event through eventManager. Each public
 * method launches its own job in GlobalScope on Dispatchers.IO and returns at once. Results
 * therefore arrive only through the event bus, or through errorHandler, tagged with the caller's
 * origin, when an ElravexException or IOException is thrown. The market path maps with
 * buildMatchesVO, which sorts clubs and leaves status unset. The match-info path uses
 * MatchMapper.toMatchesVO, which sets status and keeps clubs in match order.
 */
package br.com.ralratro.cartolafc.match.repository.http

import base.HttpRepositoryBase
import br.com.ralratro.cartolafc.model.entities.ClubVO
import br.com.ralratro.cartolafc.model.entities.ClubsVO
import br.com.ralratro.cartolafc.model.entities.MarketVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.MatchVO
import br.com.ralratro.cartolafc.model.entities.MatchesVO
import br.com.ralratro.cartolafc.model.entities.ShieldsVO
import br.com.ralratro.cartolafc.model.entities.TransmissionVO
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.Club2
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl
import com.selvoro.cartolafc.matches.matches.repository.Result
import app.league.events2.MatchesState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class MatchesRepositoryHttpImpl : HttpRepositoryBase() {
    private val matchRepository: MatchRepositoryImpl = MatchRepository.Factory.create()
    private val marketStatusRepository: MarketStatusRepository = MarketStatusRepository.getInstance()


    /**
     * Posts a MatchesState that carries marketVO and a null match-info slot, which lets receivers
     * tell it apart from the match-info path. The origin is passed unchanged to both the event and
     * the error handler.
     */
    fun recoverMatchesForMarket(marketVO: MarketVO, origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Builds a new repository through the factory for this call instead of reusing the
                // matchRepository field.
                val cachedResponse = MatchRepository.Factory.create().getMatches()
                val matchesVO = buildMatchesVO(cachedResponse.data)
                // A response can hold data and an exception together, and both travel in the
                // event. Only a thrown ElravexException or IOException goes to errorHandler
                // instead.
                eventManager.dispatcher.post(MatchesState(matchesVO, marketVO, null, origin, cachedResponse.exception))
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    fun recoverMatchesForMatchInfo(matchInfoVO: MatchInfoVO) {
        // Fixed origin for this path, used both in the posted MatchesState and in every
        // errorHandler call below.
        val origin = 10281
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val currentRoundResponse = marketStatusRepository.getCurrentRound()
                // The current round is fetched first because the match query is keyed by it. Both
                // calls run one after the other inside the same coroutine.
                val currentRound = currentRoundResponse.data.toInt()
                val cachedResponse = matchRepository.getMatchesByRound(currentRound)
                val matchesVO = MatchMapper.toMatchesVO(cachedResponse.data)
                // When both responses carry an exception, the round lookup's exception wins. Only
                // that one reaches the event, and the match exception is dropped.
                val exception = currentRoundResponse.exception ?: cachedResponse.exception
                eventManager.dispatcher.post(MatchesState(matchesVO, null, matchInfoVO, origin, exception))
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Sets fields on empty value objects one at a time. Unlike MatchMapper.toMatchesVO, it never
     * assigns status.
     */
    private fun buildMatchesVO(matches: List<Match>) : MatchesVO {
        return MatchesVO().apply {
            this.matches = matches.map { match ->
                MatchVO().apply {
                    matchId = match.matchId
                    championshipIdentifier = match.championshipId
                    houseClubId = match.houseClub.clubId
                    houseClubPosition = match.houseClub.position
                    visitingClubId = match.visitingClub.clubId
                    visitingClubPosition = match.visitingClub.position
                    dateMatch = match.date
                    localMatch = match.local
                    valid = match.isValid
                    principalResults = match.houseClub.lastFiveResults.map { MatchMapper.toResultCode(it) }.toTypedArray()
                    visitingResults = match.visitingClub.lastFiveResults.map { MatchMapper.toResultCode(it) }.toTypedArray()
                    houseScore = match.houseClub.score
                    visitingScore = match.visitingClub.score
                    transmissionVO = TransmissionVO(match.transmission.label, match.transmission.url)
                }
            }
            clubsVO = ClubsVO().apply {
                // Adds the home and visiting club of every match, so the list always has two
                // entries per match (10 matches give 20 ClubVO). A club that appears in several
                // matches is listed each time. The result is then ordered with ClubIdComparator.
                clubVOList = matches.flatMap {
                    listOf(
                        MatchMapper.toClubVO(it.houseClub),
                        MatchMapper.toClubVO(it.visitingClub)
                    )
                }.sortedWith(ClubIdComparator())
            }
        }
    }

    private object MatchMapper {
        /**
         * Builds each MatchVO through its constructor with the same values buildMatchesVO sets,
         * then adds status. Clubs stay in match order, home before visitor, with no sorting.
         */
        fun toMatchesVO(matches: List<Match>) : MatchesVO {
            val matchesVO = matches.map { match ->
                MatchVO(
                    match.matchId,
                    match.championshipId,
                    match.houseClub.clubId,
                    match.houseClub.position,
                    match.visitingClub.clubId,
                    match.visitingClub.position,
                    match.date,
                    match.local,
                    match.isValid,
                    match.houseClub.lastFiveResults.map { toResultCode(it) }.toTypedArray(),
                    match.visitingClub.lastFiveResults.map { toResultCode(it) }.toTypedArray(),
                    match.houseClub.score,
                    match.visitingClub.score,
                    TransmissionVO(match.transmission.label, match.transmission.url)
                ).apply {
                    // This when is an exhaustive expression over Match.Status with no else, so a
                    // new Status constant stops compilation until it is mapped here. UNKNOW leaves
                    // status null.
                    status = when (match.status) {
                        Match.Status.CREATED -> "CRIADA"
                        Match.Status.RUNNING -> "EM_ANDAMENTO"
                        Match.Status.FINISHED -> "ENCERRADA"
                        Match.Status.UNKNOW -> null
                    }
                }
            }
            val clubsVO =  matches.flatMap {
                listOf(
                    ClubVO(
                        it.houseClub.clubId,
                        it.houseClub.name,
                        it.houseClub.abbreviation,
                        ShieldsVO(it.houseClub.crest.size60),
                        it.houseClub.position
                    ),
                    ClubVO(
                        it.visitingClub.clubId,
                        it.visitingClub.name,
                        it.visitingClub.abbreviation,
                        ShieldsVO(it.visitingClub.crest.size60),
                        it.visitingClub.position
                    )
                )
            }

            return MatchesVO(matchesVO, clubsVO)
        }

        /**
         * Copies only the size60 crest into ShieldsVO, with the other fields taken straight from
         * the Club2.
         */
        fun toClubVO(club: Club2): ClubVO {
            return ClubVO().apply {
                id = club.clubId
                name = club.name
                abbreviation = club.abbreviation
                position = club.position
                shieldsVO = ShieldsVO().apply {
                    size60 = club.crest.size60
                }
            }
        }

        /**
         * Maps each Result to a one-letter code. As an exhaustive when over the enum with no
         * fallback, it fails to compile if Result gains a constant that is not listed.
         */
        fun toResultCode(result: Result): String {
            return when (result) {
                Result.VICTORY -> "v"
                Result.DEFEAT -> "d"
                Result.DRAW -> "e"
            }
        }
    }
}
