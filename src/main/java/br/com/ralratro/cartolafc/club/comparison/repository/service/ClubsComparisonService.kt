/*
 * Turns bus events into a home-versus-visitor comparison of one match's athletes and posts the
 * results back on the bus. Market data is enriched and split into two club lists by
 * splitAthletesByClub. Then, on an IO coroutine, match videos are loaded from a cached repository,
 * athletes are paired by partial points and, for scored events, team totals are summed before an
 * AthletePairsState is posted. A path that cannot produce data posts ClubsComparisonEmptyEvent
 * instead, and match events are resolved to one MatchInfoVO and posted as MatchInfoResult. Market
 * status and the pro-team flag come from the shared MarketState instance, which either initializer
 * creates on first use.
 */
package br.com.ralratro.cartolafc.club.comparison.repository.service

import annotations.Subscribe
import app.league.events2.AthletePairsState
import app.league.events2.AthleteScoreState
import app.league.events2.ClubsComparisonEmptyEvent
import app.league.events2.MatchInfoResult
import app.league.events2.MatchLoadState
import app.league.events2.MatchesState
import app.scout.ScoutChildBuilder
import app.dorrovo.TeamScoreUpdater
import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.athlete.repository.AthleteRepositoryHttpImpl
import br.com.ralratro.cartolafc.athlete.scored.repository.http.ScoredRepositoryHttpImpl
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import br.com.ralratro.cartolafc.base.repository.service.ErrorHandler
import br.com.ralratro.cartolafc.base.repository.service.ParameterList
import br.com.ralratro.cartolafc.match.repository.http.MatchesRepositoryHttpImpl
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.ClubsVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MarketVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.PositionVO
import bus.BusProvider
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.videos.clubscomparison.repository.ClubsComparisonVideosRepositoryImpl
import com.selvoro.cartolafc.videos.clubscomparison.repository.service.ClubsComparisonVideosServiceImpl
import com.selvoro.cartolafc.videos.recommendation.repository.serializer.RecommendationSerializer
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import athleteservice.AthleteOrderComparator
import athleteservice.AthleteRankComparator
import athleteservice.AthleteServiceImpl2
import sortservice.SortServiceImpl
import matchinfo.MatchInfoProvider
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.Collections

class ClubsComparisonService : ParameterList() {

    /**
     * Video repository backed by a CacheFlow that stores serialized video lists through the team
     * DAO of the Room database, with CacheClock supplying the time used for cache entries.
     */
    val clubsComparisonRepository =
        ClubsComparisonVideosRepositoryImpl(
            ClubsComparisonVideosServiceImpl(ElravexAPI.matchVideosServiceAPI), CacheFlow.CacheFlowBuilder<List<MatchVideo?>?>()
                .apply {
                    datePicker = CacheClock
                    // This runs while the service is being constructed, so creating a
                    // ClubsComparisonService before AppDatabase.instance is set throws
                    // IllegalStateException.
                    val database = AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                    repository = CacheStorageAdapter(database.teamDao)
                    serializer = RecommendationSerializer
                }
                .build()
        )
    val errorHandler: ErrorHandler = ErrorHandler()
    val athleteRepository: AthleteRepositoryHttpImpl = AthleteRepositoryHttpImpl()
    val scoredRepository: ScoredRepositoryHttpImpl = ScoredRepositoryHttpImpl()
    val matchesRepository: MatchesRepositoryHttpImpl = MatchesRepositoryHttpImpl()
    val athleteProcessor: AthleteServiceImpl2 = AthleteServiceImpl2()
    val matchInfoProvider: MatchInfoProvider =
        MatchInfoProvider().apply {
            sortService = SortServiceImpl()
            eventBus = BusProvider.getInstance()
        }
    /**
     * Score updater wired with its own repository and calculator instances rather than the ones
     * held in the fields above; it shares only the MarketState instance and the bus provider with
     * the rest of the service.
     */
    val dataProvider: TeamScoreUpdater = TeamScoreUpdater().apply {
        scoredRepository = ScoredRepositoryHttpImpl()
        matchesRepository = MatchesRepositoryHttpImpl()
        pointsCalculator = AthleteServiceImpl2()
        eventBus = BusProvider.getInstance()
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        teamState = MarketState.instance
    }

    val athleteRegistry: ScoutChildBuilder = ScoutChildBuilder()
    /**
     * Same lazily created singleton as in dataProvider, so marketStore and dataProvider.teamState
     * point to one MarketState whichever initializer ran first.
     */
    val marketStore: MarketState = run {
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        MarketState.instance
    }

    /**
     * Handles a match load in stages: with no market status it goes straight to the empty event;
     * otherwise it first checks the round, then the market status, and only then builds the
     * comparison locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllAthleteEvent(event: MatchLoadState) {
        val status = marketStore.marketStatus
        if (status != null) {
            val round = event.round
            val match = event.match
            val market = event.market
            // A missing round, or one other than the current round, is delegated to
            // scoredRepository with the event's own round and nothing is posted here. For example,
            // round 5 while currentRound is 7 requests round 5's scored data.
            if (round == null || round != status.currentRound) {
                scoredRepository.recoverScoredWithRound(market, match, event.round)
                return
            }
            // On the current round with status 2, which is the same value that makes sumPoints use
            // partial points, the scored data is requested without a round.
            if (status.marketStatus == 2) {
                scoredRepository.recoverScoredWithRound(market, match, null)
                return
            }
            // On the current round with status 1 the comparison is reported as empty at once.
            if (status.marketStatus == 1) {
                (bus as BusProvider).publisher.post(ClubsComparisonEmptyEvent())
                return
            }
            if (market != null) {
                val pair = splitAthletesByClub(match, market)
                val athletesMandante = pair.first
                val athletesVisitante = pair.second

                // The coroutine starts only when both sides have athletes, and the method returns;
                // a side with no athletes falls through to the empty event at the bottom.
                if (!(athletesMandante.isEmpty() || athletesVisitante.isEmpty())) {
                    // The work runs on an IO dispatcher while the handler returns at once on the
                    // main thread. The lists captured here are the ones built above, and the
                    // result is posted from the background coroutine.
                    AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                        try {
                            // Videos stay null when the event has no match, and the posted state
                            // then carries null videos and only the event's own error.
                            var matchVideos: CachedData<List<MatchVideo?>?>? = null
                            val videoMatch = event.match?.match
                            if (videoMatch != null) {
                                matchVideos =
                                    clubsComparisonRepository.loadMatchVideos(videoMatch.matchId)
                            }
                            val pair =
                                if (marketStore.isProTeam) {
                                    pairAthletes(
                                        this@ClubsComparisonService,
                                        athletesMandante,
                                        athletesVisitante
                                    )
                                } else {
                                    ArrayList<Pair<AthleteVO, AthleteVO>>()
                                }
                            (bus as BusProvider).publisher.post(
                                AthletePairsState(
                                    athletesMandante,
                                    athletesVisitante,
                                    0.0,
                                    0.0,
                                    pair,
                                    matchVideos?.data,
                                    event.error ?: matchVideos?.exception
                                )
                            )
                        } catch (e: ElravexException) {
                            // Only ElravexException and IOException are handled, and both are
                            // reported with event.position. Any other exception ends the coroutine
                            // without an AthletePairsState or an empty event being posted.
                            errorHandler.handleError(e.code, event.position)
                        } catch (e: IOException) {
                            errorHandler.handleThrowable(e, event.position)
                        }
                    }
                    return
                }
            }
        }

        (bus as BusProvider).publisher.post(ClubsComparisonEmptyEvent())
    }

    /**
     * Matches the event's match against every MatchInfoVO built from the clubs and matches in the
     * payload, using both the house and the visiting club id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllMatchesEvent(event: MatchesState) {
        val matchesVO = event.matches
        if (matchesVO != null) {
            val clubsVO = matchesVO.clubsVO
            val matches = matchesVO.matches
            val matchInfos = MatchInfoProvider.buildMatchInfos(clubsVO, matches)
            val eventMatch = event.match
            if (eventMatch != null) {
                val matchVO1 = eventMatch.match
                val mandanteId = matchVO1.houseClubId
                val visitanteId = matchVO1.visitingClubId
                var matchInfo: MatchInfoVO? = null
                // The loop does not stop at the first hit, so if several infos share both club
                // ids, the last one in matchInfos is posted.
                for (data in matchInfos) {
                    val match = data.match
                    if (match.visitingClubId == visitanteId && match.houseClubId == mandanteId) {
                        matchInfo = data
                    }
                }
                // A null payload, a null event match or no matching info all end in the empty
                // event.
                if (matchInfo != null) {
                    (bus as BusProvider).publisher.post(MatchInfoResult(matchInfo, event.error))
                    return
                }
            }
        }
        (bus as BusProvider).publisher.post(ClubsComparisonEmptyEvent())
    }

    /**
     * Builds the scored comparison: it picks the athletes for each side, keeps those present in
     * the scored list, falls back to default athletes when a side is left empty or coach-only, and
     * then posts paired athletes with team totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverScoredEvent(event: AthleteScoreState) {
        var filteredAthletesMandante: List<AthleteVO> = emptyList()
        var filteredAthletesVisitante: List<AthleteVO> = emptyList()
        // The event's athletes are used as the house side and its bench athletes as the visiting
        // side.
        var athletesMandante: List<AthleteVO> = event.athletes ?: emptyList()
        var athletesVisitante: List<AthleteVO> = event.benchAthletes ?: emptyList()

        // If either side is empty, both are replaced by the market split, even a side that was
        // already filled. If the market is null, the empty side stays empty and the event below
        // ends up empty.
        if (athletesMandante.isEmpty() || athletesVisitante.isEmpty()) {
            val market = event.market
            if (market != null) {
                val pair = splitAthletesByClub(event.match, market)
                athletesMandante = pair.first
                athletesVisitante = pair.second
            }
        }

        val scored = event.scored
        val athletesScored = scored?.scoredAthletesVO?.athleteVOList ?: emptyList()
        // With no scored athletes, both filtered lists stay empty, so each side goes through the
        // fallback below.
        if (!athletesScored.isEmpty()) {
            filteredAthletesMandante = AthleteServiceImpl2.filterByScored(athletesMandante, athletesScored)
            filteredAthletesVisitante = AthleteServiceImpl2.filterByScored(athletesVisitante, athletesScored)

            for (athlete in filteredAthletesMandante) {
                athleteRegistry.buildChildScouts(athlete)
            }

            for (athlete in filteredAthletesVisitante) {
                athleteRegistry.buildChildScouts(athlete)
            }

        }

        // Fallback example: if filtering leaves only one athlete with positionId 6, the side
        // becomes withDefaultAthletes of its unfiltered list instead.
        if (isEmptyOrCoachOnly(filteredAthletesMandante)) {
            filteredAthletesMandante = AthleteServiceImpl2.withDefaultAthletes(athletesMandante)
        }
        athletesMandante = filteredAthletesMandante

        if (isEmptyOrCoachOnly(filteredAthletesVisitante)) {
            filteredAthletesVisitante = AthleteServiceImpl2.withDefaultAthletes(athletesVisitante)
        }
        athletesVisitante = filteredAthletesVisitante

        // The empty event is posted only when a side is still empty after the fallback.
        if (!athletesMandante.isEmpty() && !athletesVisitante.isEmpty()) {
            AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                try {
                    // A missing market status ends the coroutine without posting anything, not
                    // even the empty event.
                    val status = marketStore.marketStatus ?: return@launch
                    var matchVideos: CachedData<List<MatchVideo?>?>? = null
                    val eventMatch = event.match
                    if (eventMatch != null) {
                        val vMatch = eventMatch.match
                        if (vMatch != null) {
                            matchVideos = clubsComparisonRepository.loadMatchVideos(vMatch.matchId)
                        }
                    }

                    // Totals may be null when no athlete on a side has the relevant points, and
                    // they are passed on to AthletePairsState as they are.
                    val pontuacaoTimeA = sumPoints(this@ClubsComparisonService, status, athletesMandante)
                    val pontuacaoTimeB = sumPoints(this@ClubsComparisonService, status, athletesVisitante)
                    val pairs = pairAthletes(this@ClubsComparisonService, athletesMandante, athletesVisitante)

                    val videos = matchVideos?.data
                    val error = event.error ?: matchVideos?.exception

                    (bus as BusProvider).publisher.post(
                        AthletePairsState(
                            athletesMandante,
                            athletesVisitante,
                            pontuacaoTimeA,
                            pontuacaoTimeB,
                            pairs,
                            videos,
                            error
                        )
                    )
                } catch (e: ElravexException) {
                    // Unlike onRecoverAllAthleteEvent, errors here are reported with event.round
                    // rather than event.position.
                    errorHandler.handleError(e.code, event.round)
                } catch (e: IOException) {
                    errorHandler.handleThrowable(e, event.round)
                }
            }
        } else {
            (bus as BusProvider).publisher.post(ClubsComparisonEmptyEvent())
        }
    }

    /**
     * Enriches every athlete in the market in place and registers it with the sort service. When a
     * match info is given, it returns the house and visiting athletes as a pair; without one, both
     * lists are empty.
     */
    fun splitAthletesByClub(vo: MatchInfoVO?, vo1: MarketVO): Pair<List<AthleteVO>, List<AthleteVO>> {
        var athletesMandante: List<AthleteVO> = emptyList()
        var athletesVisitante: List<AthleteVO> = emptyList()

        val atletas: MutableList<AthleteVO> = vo1.athletesList
        val posicoes: MutableList<PositionVO> = vo1.positionsVO.positionVOList
        val clubes: ClubsVO = vo1.clubsVO
        vo1.statusListVO

        for (atleta in atletas) {
            // The picture URL has its FORMATO placeholder replaced with 220x220. The athlete
            // object is changed, so later reads of the market see the new URL.
            if (atleta.picture != null) {
                atleta.picture = atleta.picture.replace("FORMATO", "220x220")
            }

            // The first club whose id matches the athlete's club id supplies the 60-pixel shield.
            for (clubeData in clubes.clubVOList) {
                if (atleta.clubId == clubeData.id) {
                    atleta.shield = clubeData.shieldsVO.size60
                    break
                }
            }

            for (posicao in posicoes) {
                if (atleta.positionId == posicao.positionId) {
                    atleta.positionName = posicao.name
                    atleta.positionAbbreviation = posicao.abbreviation
                    break
                }
            }

            // The house and visiting ClubVO objects are shared by the whole market. Setting their
            // position here changes them for every athlete that refers to them, and the last
            // athlete processed sets the value that stays.
            if (clubes.clubVOList != null && atleta.matchVO != null) {
                val matchVO = atleta.matchVO
                val idMandante = matchVO.houseClubId
                val idVisitante = matchVO.visitingClubId

                for (clubeData in clubes.clubVOList) {
                    if (atleta.clubId == clubeData.id) {
                        atleta.clubName = clubeData.name
                    }

                    if (clubeData.id == idMandante) {
                        clubeData.position = matchVO.houseClubPosition
                        atleta.houseClubVO = clubeData
                    }

                    if (clubeData.id == idVisitante) {
                        clubeData.position = matchVO.visitingClubPosition
                        atleta.visitingClubVO = clubeData
                    }

                }
            }
            // Each athlete is registered even when no club or position matched.
            athleteProcessor.sortService.registerAthlete(atleta)

        }

        if (vo != null) {
            athletesMandante = AthleteServiceImpl2.athletesOfClub(vo.match.houseClubId, vo1.athletesList)
            // Collections.sort is stable, so after the second sort the rank comparator gives the
            // main order, and athletes that tie on rank keep the order set by
            // AthleteOrderComparator.
            Collections.sort(athletesMandante, AthleteOrderComparator())
            Collections.sort(athletesMandante, AthleteRankComparator())
            athletesVisitante = AthleteServiceImpl2.athletesOfClub(vo.match.visitingClubId, vo1.athletesList)
            Collections.sort(athletesVisitante, AthleteOrderComparator())
            Collections.sort(athletesVisitante, AthleteRankComparator())
        }

        return Pair(athletesMandante, athletesVisitante)

    }

    companion object {

        // Partial points while the market status is 2, final points otherwise; null when nobody has points.
        fun sumPoints(service: ClubsComparisonService, vo: MarketStatusVO, list: List<AthleteVO>?): Double? {
            // The total starts as null rather than 0.0, so the result can tell "nobody had points"
            // apart from a real zero total.
            var score: Double? = null
            if (vo.marketStatus == 2) {
                if (list != null) {
                    val localIterator = list.iterator()
                    while (localIterator.hasNext()) {
                        val athlete = localIterator.next()
                        if (athlete.partialPoints != null) {
                            val v = athlete.partialPoints
                            // Null points are skipped rather than counted as zero. For example,
                            // partial points of 3.5, null and 2.0 give 5.5.
                            score = v + (score ?: 0.0)
                        }
                    }
                }
            } else {
                if (list != null) {
                    val localIterator = list.iterator()
                    while (localIterator.hasNext()) {
                        val athlete = localIterator.next()
                        if (athlete.pointsNum != null) {
                            val v = athlete.pointsNum
                            score = v + (score ?: 0.0)
                        }
                    }
                }
            }
            return score
        }


        fun pairAthletes(
            service: ClubsComparisonService,
            athletes: List<AthleteVO>,
            reserves: List<AthleteVO>
        ): ArrayList<Pair<AthleteVO, AthleteVO>> {
            // Builds index-aligned pairs after sorting each side by partialPoints in descending
            // order.
            val pairs = ArrayList<Pair<AthleteVO, AthleteVO>>()

            // compareByDescending places athletes with null partialPoints after all athletes that
            // have a value.
            val athletesMega = athletes.sortedWith(compareByDescending<AthleteVO> { it.partialPoints })
            val reservesMega = reserves.sortedWith(compareByDescending<AthleteVO> { it.partialPoints })

            // The shorter list is padded with empty athletes
            var index = 0
            // The loop runs as many times as the longer list has items. For example, with 3 house
            // athletes and 1 visitor it makes 3 pairs, and pairs 2 and 3 have a blank AthleteVO on
            // the right.
            while (athletesMega.size > index || reservesMega.size > index) {
                val athlete = when {
                    athletesMega.size > index -> athletesMega[index]
                    else -> AthleteVO()
                }

                val reserve = when {
                    reservesMega.size > index -> reservesMega[index]
                    else -> AthleteVO()
                }

                pairs.add(Pair(athlete, reserve))
                index++

            }
            return pairs

        }

        /**
         * True for an empty list or for a list whose only athlete has positionId 6. A list of two
         * or more athletes is never treated as coach-only.
         */
        fun isEmptyOrCoachOnly(athletes: List<AthleteVO>): Boolean {
            val onlyCoach = athletes.size == 1 && athletes[0].positionId == 6
            return athletes.isEmpty() || onlyCoach
        }
    }

}
