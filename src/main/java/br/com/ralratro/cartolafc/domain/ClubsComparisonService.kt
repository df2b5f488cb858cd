/*
 * Builds a side-by-side comparison of the home and visiting clubs' athletes for one match.
 * Requests go out through HTTP repositories, and their replies come back as bus events, which the
 * handlers here receive on the main thread only after register. Each handler ends in one of three
 * ways: it posts a result event, it posts ClubsComparisonEmptyEvent, or it sends a further scored
 * request. The shared elravex instance supplies the market status and round. With market status 2,
 * totals use partial scores; with any other status, they use last points.
 */
package br.com.ralratro.cartolafc.domain

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MarketVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.ClubsComparisonEmptyEvent
import br.com.ralratro.cartolafc.model.event.ClubsComparisonEvent
import br.com.ralratro.cartolafc.model.event.MatchInfoRecoveredEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllAthleteEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllMatchesEvent
import br.com.ralratro.cartolafc.model.event.RecoverScoredEvent
import br.com.ralratro.cartolafc.repository.http.AthleteRepositoryHttpImpl
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttpImpl_
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImpl_

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClubsComparisonService : BaseServiceImpl() {

    private val athleteRepositoryHttpImpl = AthleteRepositoryHttpImpl()

    private val scoredRepositoryHttpImpl = ScoredRepositoryHttpImpl_.getInstance_(ElravexApplication_.getInstance())
    private val matchesRepositoryHttpImpl = MatchesRepositoryHttpImpl_.getInstance_(ElravexApplication_.getInstance())

    private val athleteServiceImpl = AthleteServiceImpl_.getInstance_(ElravexApplication_.getInstance())
    private val matchServiceImpl = MatchServiceImpl_.getInstance_(ElravexApplication_.getInstance())
    private val scoredServiceImpl = ScoredServiceImpl_.getInstance_(ElravexApplication_.getInstance())
    private val scoutServiceImpl = ScoutServiceImpl_.getInstance_(ElravexApplication_.getInstance())

    /**
     * The shared source of marketStatusVO and isPro. When marketStatusVO is null, every decision
     * below falls back to refetching or to an empty event.
     */
    private val elravex = Elravex_.getInstance_(ElravexApplication_.getInstance())

    fun register() {
        bus.repository.register(this)
    }

    fun unregister() {
        bus.repository.unregister(this)
    }

    fun recoverMatches(matchInfoVO: MatchInfoVO, @BaseErrorEvent.Origin origin: Int) {
        matchesRepositoryHttpImpl.recoverMatches(matchInfoVO, origin)
    }

    /**
     * Null lists count as empty. Scores are fetched directly only with market status 2 and both
     * lists non-empty. Otherwise, including when the status is missing, athletes for the match are
     * requested again. For example, an empty home list triggers the athlete request.
     */
    fun recoverAthletesByMatch(houseAthletesList: List<AthleteVO>?,
                               visitingAthletesList: List<AthleteVO>?,
                               matchInfoVO: MatchInfoVO, round: Int, @BaseErrorEvent.Origin origin: Int) {
        elravex.marketStatusVO?.let {
            val areAthleteListsReady = !(houseAthletesList ?: emptyList()).isEmpty() && !(visitingAthletesList ?: emptyList()).isEmpty()
            if (it.marketStatus == 2 && areAthleteListsReady) {
                this.scoredRepositoryHttpImpl.recoverScored(houseAthletesList, visitingAthletesList, matchInfoVO, round, origin)
                return
            }
        }

        athleteRepositoryHttpImpl.recoverAthletesByMatch(matchInfoVO, origin, round)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllMatchesEvent(event: RecoverAllMatchesEvent) {
        // If the matches, the match info or the extracted match is missing, control reaches the
        // empty event.
        event.matchesVO?.let {
            val allMatches = matchServiceImpl.formatMatches(it.clubsVO, it.matches)
            event.matchInfoVO?.let { matchInfo ->
                matchServiceImpl.extractMatch(matchInfo.match.houseClubId, matchInfo.match.visitingClubId, allMatches)?.let { singleMatch ->
                    bus.service.post(MatchInfoRecoveredEvent(singleMatch))
                    return
                }
            }
        }

        bus.service.post(ClubsComparisonEmptyEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllAthleteEvent(event: RecoverAllAthleteEvent) {
        elravex.marketStatusVO?.let { marketStatus ->
            if (event.round != null && event.round == marketStatus.currentRound) {
                if (marketStatus.marketStatus == 2) {
                    // Scores for the current round with status 2 are requested with a null round.
                    this.scoredRepositoryHttpImpl.recoverScored(event.marketVO, event.matchInfo, BaseErrorEvent.CLUBS_COMPARISON, null)
                    return
                } else {
                    event.marketVO?.let { marketVO ->
                        val athleteParentsList: Pair<MutableList<AthleteVO>, MutableList<AthleteVO>> =
                                this.formatMatchAthleteList(event.matchInfo, marketVO)

                        val athleteHouseParentsList = athleteParentsList.first
                        val athleteVisitingParentsList = athleteParentsList.second

                        // Both sides need at least one athlete. A missing marketVO or an empty
                        // side ends in the empty event.
                        if (athleteHouseParentsList.isNotEmpty() && athleteVisitingParentsList.isNotEmpty()) {
                            val houseClubTotalPoints = calculateClubTotalPoints(marketStatus, athleteHouseParentsList)
                            val visitingClubParentsList = calculateClubTotalPoints(marketStatus, athleteVisitingParentsList)

                            // Only pro users get the ranked pairs; others receive an empty list.
                            val listOfAthletesPair = if (elravex.isPro) createListOfAthletePair(athleteHouseParentsList, athleteVisitingParentsList)
                            else mutableListOf()

                            bus.service.post(ClubsComparisonEvent(athleteHouseParentsList, athleteVisitingParentsList, houseClubTotalPoints,
                                    visitingClubParentsList, listOfAthletesPair))

                            return
                        }
                    }
                }
            } else {
                this.scoredRepositoryHttpImpl.recoverScored(event.marketVO, event.matchInfo, BaseErrorEvent.CLUBS_COMPARISON, event.round)
                return
            }
        }

        bus.service.post(ClubsComparisonEmptyEvent())
    }

    /**
     * Sorts copies of both sides by partial points, highest first, and pairs them by rank. The
     * shorter side is padded with blank AthleteVO objects, so 3 home and 2 visiting athletes give
     * 3 pairs, the last with a blank visiting athlete.
     */
    private fun createListOfAthletePair(houseAthleteList: List<AthleteVO>, visitingAthletesList: List<AthleteVO>): MutableList<Pair<AthleteVO, AthleteVO>> {
        val listOfAthletePair = mutableListOf<Pair<AthleteVO, AthleteVO>>()
        val houseAthleticList = houseAthleteList.sortedByDescending { it.getPartialPoints() }
        val visitingAthleticList = visitingAthletesList.sortedByDescending { it.getPartialPoints() }

        var position = 0
        while (houseAthleticList.size > position || visitingAthleticList.size > position) {
            val houseAthlete = if (houseAthleticList.size > position) houseAthleticList[position] else AthleteVO()
            val visitingAthlete = if (visitingAthleticList.size > position) visitingAthleticList[position] else AthleteVO()

            listOfAthletePair.add(Pair(houseAthlete, visitingAthlete))
            position++
        }

        return listOfAthletePair
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverScoredEvent(event: RecoverScoredEvent) {
        var houseAthletesParentsList = mutableListOf<AthleteVO>()
        var visitingAthletesParentsList = mutableListOf<AthleteVO>()

        // Null lists from the event become empty mutable lists.
        var houseAthleteList: MutableList<AthleteVO> = event.houseAthletesList ?: mutableListOf()
        var visitingAthleticList: MutableList<AthleteVO> = event.visitingAthletesList ?: mutableListOf()

        // If either side is empty, both sides are rebuilt from marketVO. Without a marketVO they
        // stay as received.
        if (houseAthleteList.isEmpty() || visitingAthleticList.isEmpty()) {
            event.marketVO?.let {
                val athletesPair = this.formatMatchAthleteList(event.matchInfoVO, it)

                houseAthleteList = athletesPair.first
                visitingAthleticList = athletesPair.second
            }
        }

        // With no scored athletes in the response, both parent lists stay empty, and the checks
        // below switch both sides to probable athletes.
        val athletesList = event.scoredVO?.scoredAthletesVO?.athleteVOList ?: mutableListOf()
        if (!athletesList.isEmpty()) {
            houseAthletesParentsList = athleteServiceImpl.recoverOnlyScoredAthletes(houseAthleteList, athletesList)
            visitingAthletesParentsList = athleteServiceImpl.recoverOnlyScoredAthletes(visitingAthleticList, athletesList)

            scoutServiceImpl.sortScoutList(houseAthletesParentsList)
            scoutServiceImpl.sortScoutList(visitingAthletesParentsList)
        }

        // Falls back to probable athletes when no scored athlete matched, or when the only match
        // has position id 6.
        if (isScoredAthletesListEmpty(houseAthletesParentsList)) {
            houseAthletesParentsList = athleteServiceImpl.filterProbableAthletes(houseAthleteList)
        }

        if (isScoredAthletesListEmpty(visitingAthletesParentsList)) {
            visitingAthletesParentsList = athleteServiceImpl.filterProbableAthletes(visitingAthleticList)
        }

        // Unlike onRecoverAllAthleteEvent, the ranked pairs are built here whatever isPro is. A
        // missing market status gives the empty event.
        if (houseAthletesParentsList.isNotEmpty() && visitingAthletesParentsList.isNotEmpty()) {
            elravex.marketStatusVO?.let { marketStatus ->

                val houseClubTotalPoints = calculateClubTotalPoints(marketStatus, houseAthletesParentsList)
                val visitingClubParentsList = calculateClubTotalPoints(marketStatus, visitingAthletesParentsList)

                bus.service.post(ClubsComparisonEvent(houseAthletesParentsList, visitingAthletesParentsList, houseClubTotalPoints,
                        visitingClubParentsList, createListOfAthletePair(houseAthletesParentsList, visitingAthletesParentsList)))

                return
            }
        }

        bus.service.post(ClubsComparisonEmptyEvent())
    }

    private fun isScoredAthletesListEmpty(athleteList: List<AthleteVO>) =
            athleteList.isEmpty() || (athleteList.size == 1 && athleteList[0].getPositionId() == 6)

    /**
     * With market status 2, the total is the sum of partial scores; otherwise it is the total of
     * last points.
     */
    private fun calculateClubTotalPoints(marketStatusVO: MarketStatusVO, athleteList: MutableList<AthleteVO>) =
            if (marketStatusVO.marketStatus == 2) this.scoredServiceImpl.calculateTotalPartialScore(athleteList)
            else this.scoredServiceImpl.calculateTotalLastPoints(athleteList)

    /**
     * Returns the home and visiting athletes of the match, each filtered by club id and sorted by
     * id. Without match info, both lists are empty.
     */
    private fun formatMatchAthleteList(matchInfoVO: MatchInfoVO?, market: MarketVO
    ): Pair<MutableList<AthleteVO>, MutableList<AthleteVO>> {
        var houseAthletesList = mutableListOf<AthleteVO>()
        var visitingAthleticList = mutableListOf<AthleteVO>()

        // Runs before filtering, so filtering works on market.athletesList as formatAthleteList
        // leaves it.
        this.athleteServiceImpl.formatAthleteList(market.athletesList,
                market.positionsVO.positionVOList, market.clubsVO, market.statusListVO)
        matchInfoVO?.let {
            houseAthletesList = this.athleteServiceImpl.filterAthletesByClub(market.athletesList, matchInfoVO.match.houseClubId)
            athleteServiceImpl.sortListById(houseAthletesList)
            visitingAthleticList = this.athleteServiceImpl.filterAthletesByClub(market.athletesList, matchInfoVO.match.visitingClubId)
            athleteServiceImpl.sortListById(visitingAthleticList)
        }

        return Pair(houseAthletesList, visitingAthleticList)
    }
}
