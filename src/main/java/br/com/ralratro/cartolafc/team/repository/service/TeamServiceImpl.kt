/*
 * Routes team and sponsor requests to an HTTP repository and, as an event bus subscriber,
 * post-processes the state events that come back before re-posting them on the dispatcher
 * inherited from BaseService. Most handlers first write into the team held by the shared
 * MarketState, so later subscribers read the updated values. register must be called before any
 * handler receives events, and unregister detaches them. The two private lineup methods assemble a
 * team on an IO coroutine scope from several repositories, then hand it to onRecoveredMyTeamEvent,
 * sending failures to ErrorHandler.
 */
package br.com.ralratro.cartolafc.team.repository.service

import org.greenrobot.eventbus.Subscribe
import br.com.ralratro.cartolafc.domain.AthleteServiceImpl
import br.com.ralratro.cartolafc.domain.SortService
import br.com.ralratro.cartolafc.domain.SortServiceImpl
import clock.CacheClock
import app.json.club.ListJsonAdapter
import app.cache.json5.ListJsonAdapter as PositionListJsonAdapter
import ranking.RankingCachePolicy
import cache.storage.CacheStorageAdapter
import app.league.events2.ClubListState
import app.league.events2.ClubsNotFoundEvent
import app.league.events2.EditorialPair
import app.league.events2.EditorialState
import app.league.events2.MyTeamState
import app.league.events2.RangeState
import app.league.events2.SelectedTeamState
import app.league.events2.SponsorsNotFoundEvent
import app.league.events2.TeamState

import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import br.com.ralratro.cartolafc.base.repository.service.BaseService
import br.com.ralratro.cartolafc.base.repository.service.ErrorHandler
import br.com.ralratro.cartolafc.model.entities.ClubVO
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.SponsorsVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.team.repository.http.TeamRepositoryHttpImpl

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.repository.ClubRepository
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepository
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import com.selvoro.cartolafc.tracker.Tracker

import com.urbanairship.UAirship

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

class TeamServiceImpl : BaseService(), TeamService {

    /**
     * Reuses MarketState.instance when it is set, otherwise creates one and stores it there so
     * other holders share it. The lookup runs only on first access; a later replacement of
     * MarketState.instance is not seen here.
     */
    private val elravex by lazy {
        MarketState.instance ?: MarketState().also {
            MarketState.instance = it
        }
    }
    private val tracking: Tracker by lazy { Tracker.Factory.getTracker() }
    val athleteService: AthleteServiceImpl by lazy { AthleteServiceImpl() }
    private val sortService: SortService by lazy { SortServiceImpl() }
    private val teamRepositoryHttp: TeamRepositoryHttpImpl by lazy { TeamRepositoryHttpImpl() }
    private val lineUpOpen: LineUpOpenMarket by lazy { LineUpOpenMarket.getInstance() }
    /**
     * The provider must be set on the factory before create(), so the repository is built with the
     * current Auth holder.
     */
    private val lineUpRepository: LineUpRepository by lazy {
        LineUpRepository.Factory().apply {
            provider = Auth.AuthHolder.instance
        }.create()
    }
    private val lineUpClosed: LineUpClosedMarket by lazy {
        LineUpClosedMarket.getInstance()
    }
    /**
     * Pairs the remote club services with a cache flow stored through the team DAO. The first
     * access throws IllegalStateException if AppDatabase.instance is still null.
     */
    private val clubsRepository: ClubRepository by lazy {
        ClubsRepositoryImpl(
            ClubsServiceImpl(ElravexAPI.clubsServiceAPI, ElravexAPI.allClubsServiceAPI),
            CacheFlow.CacheFlowBuilder<List<Club>>().apply {
                this.datePicker = CacheClock
                // The shared list adapter is cast to the club list type; a mismatch would only
                // show up when the cache is read or written.
                @Suppress("UNCHECKED_CAST")
                this.serializer = ListJsonAdapter.instance as JsonCache<List<Club>>
                this.repository = CacheStorageAdapter(
                    (AppDatabase.instance ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
            }.build()
        )
    }
    /**
     * Uses the same team DAO as the clubs and ranking caches, with its own list adapter as
     * serializer.
     */
    private val positionRepository: PositionRepository by lazy {
        PositionRepositoryImpl(
            CacheFlow.CacheFlowBuilder<List<Position>>().apply {
                this.datePicker = CacheClock
                this.repository = CacheStorageAdapter(
                    (AppDatabase.instance ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                this.serializer = PositionListJsonAdapter
            }.build(), PositionServiceImpl(ElravexAPI.positionsServiceAPI)
        )
    }
    /**
     * Coroutines launched here run on Dispatchers.IO.
     */
    private val scope: CoroutineScope by lazy {
        AuthCoroutineScope.createScope(Dispatchers.IO)
    }
    private val requestErrorService: ErrorHandler by lazy { ErrorHandler() }
    /**
     * Throws the same IllegalStateException as the other caches on first access if the database is
     * not initialized.
     */
    private val rankingRepository: RankingRepository by lazy {
        RankingRepositoryImpl(
            CacheFlow.CacheFlowBuilder<List<Ranking>>().apply {
                this.datePicker = CacheClock
                this.repository = CacheStorageAdapter(
                    (AppDatabase.instance ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                this.serializer = RankingCachePolicy
            }.build(), RankingServiceImpl(ElravexAPI.rankingServiceAPI)
        )
    }

    /**
     * Only forwards the id to the HTTP repository's recoverSponsors.
     */
    override fun removeTeamById(id: Int) {
        teamRepositoryHttp.recoverSponsors(id)
    }

    override fun register() {
        bus.bus.register(this)
    }

    /**
     * Arm id goes first and chest id second; onUpdateSponsorsEvent maps start and end back in the
     * same order.
     */
    override fun saveTeamOrder(armId: Int, chestId: Int, origin: Int) {
        val sponsorsWrapper = SponsorsVO(armId, chestId)
        teamRepositoryHttp.updateSponsors(sponsorsWrapper, origin)
    }

    override fun addTeam(teamWrapper: TeamVO) {
        teamRepositoryHttp.createTeam(teamWrapper)
    }

    override fun updateTeam2(teamWrapper: TeamVO) {
        teamRepositoryHttp.updateTeam(teamWrapper)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreatedTeamEvent(response: TeamState) {
        // The team is stored before the event is re-posted, so subscribers see the updated team in
        // elravex.
        elravex.myTeam?.teamVO = response.team
        bus.dispatcher.post(response)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllClubsEvent(response: ClubListState) {
        val clubsWrapper = response.clubsWrapper
        val newResponse: ClubListState
        val eventBus = bus.dispatcher
        // A null wrapper, a null list and an empty list all take the else branch and post
        // ClubsNotFoundEvent.
        if (clubsWrapper?.clubVOList?.isNotEmpty() == true) {
            // Sorts in place before the insertion below, so the extra entry stays at index 0
            // whatever the sort order.
            sortService.sortClub(clubsWrapper.clubVOList)
            val clubVOList = clubsWrapper.clubVOList
            // extra club entry placed at the top of the sorted list
            clubVOList.add(0, ClubVO(1432))
            elravex.myTeam?.let { myTeam ->
                val team = myTeam.teamVO
                // Scans every entry, the inserted one included; if several share the team's
                // clubId, the last one's name is kept.
                clubVOList.forEach {
                    if (team.clubId == it.id) {
                        team.clubName = it.name
                    }
                }
            }
            // The new state carries the sorted, extended list and passes the original error
            // through unchanged.
            newResponse = ClubListState(clubVOList, response.error)
            eventBus.post(newResponse)
        } else {
            eventBus.post(ClubsNotFoundEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllSponsorEvent(response: EditorialState) {
        val eventBus = bus.dispatcher
        val sponsorships = response.sponsorships
        // Its own answer for the screen (the lists, no sponsorships) comes back on the same bus
        if (response.editorials != null) return

        // Either a missing sponsorships object or a null or empty list ends the request with
        // SponsorsNotFoundEvent.
        if (sponsorships == null || sponsorships.editorialVOList.isNullOrEmpty()) {
            eventBus.post(SponsorsNotFoundEvent())
            return
        }

        val editorialVOList = sponsorships.editorialVOList
        // this request wants both full editorial lists instead of the team's sponsors
        if (response.position == 10120) {
            // Each output list gets its own clone() of every item. Because the posted state has
            // editorials set, this handler returns early when the event reaches it again.
            eventBus.post(EditorialState().apply {
                editorials = editorialVOList.mapTo(ArrayList()) { it.clone() }
                highlights = editorialVOList.mapTo(ArrayList()) { it.clone() }
            })
            return
        }

        // The arm sponsor becomes current and the chest sponsor becomes previous; an id with no
        // match yields an empty EditorialVO. For example, with arm id 5 and chest id 9 but only 5
        // in the list, previous is an empty EditorialVO. With no cached team,
        // SponsorsNotFoundEvent is posted instead.
        elravex.myTeam?.teamVO?.let { team ->
            val current = editorialVOList.firstOrNull { it.id == team.sponsorArmId } ?: EditorialVO()
            val previous =
                editorialVOList.firstOrNull { it.id == team.sponsorChestId } ?: EditorialVO()

            val newResponse = EditorialPair()
            newResponse.current = current
            newResponse.previous = previous
            eventBus.post(newResponse)
        } ?: eventBus.post(SponsorsNotFoundEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveredMyTeamEvent(response: MyTeamState) {
        val myTeam = response.myTeam
        // State and tags change only when both the team and its teamVO are present; the response
        // is re-posted either way.
        if (myTeam != null && myTeam.teamVO != null) {
            val isPro = myTeam.teamVO.isPro
            elravex.myTeam = response.myTeam
            elravex.mineLia = myTeam.captainId
            // The same isPro flag drives both the tracker property and the push tag group, so both
            // always show the same "pro" or "free" value.
            tracking.setUserProperty("tipo_cartoleiro", if (isPro) "pro" else "free")
            // Requires the UAirship singleton to be available when a team arrives.
            val newUr = UAirship.shared().namedUser
            newUr.editTagGroups()
                .setTags("elravex_usuario", setOf(if (isPro) "pro" else "free"))
                .apply()
        }
        bus.dispatcher.post(response)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSponsorsEvent(response: RangeState) {
        // The cached team is updated before re-posting, so subscribers reading elravex already see
        // the new sponsor ids.
        elravex.myTeam?.teamVO?.let {
            // start maps to the arm sponsor and end maps to the chest sponsor.
            it.sponsorArmId = response.start
            it.sponsorChestId = response.end
        }
        bus.dispatcher.post(response)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTeamEvent(response: SelectedTeamState) {
        // Does nothing when no team is cached yet, but the response is still re-posted.
        elravex.myTeam?.teamVO = response.team
        bus.dispatcher.post(response)
    }

    override fun unregister() {
        bus.bus.unregister(this)
    }


    /**
     * Runs the reads one after another inside a single coroutine, so a failure in any step skips
     * the rest and goes to the matching catch.
     */
    private fun recoverLineUpClosed(origin: Int) {
        scope.launch {
            try {
                val output: LineUpClosedMarketOutput = lineUpClosed.getLineUp().data
                val lineup = lineUpRepository.getLineUp().data
                val positions = positionRepository.getPositions().data
                val clubs = clubsRepository.getCachedClubs().data
                // Falls back to ranking id 0 when the lineup has no current ranking; a null result
                // leaves the team's ranking null.
                val rankingId = lineup.rankings?.current?.id ?: 0
                val ranking = rankingRepository.fetchRanking(rankingId)?.data

                // In the closed-market case the captain and scheme come from the lineup
                // repository, and the score comes from the closed-market output converted to
                // Double.
                val myTeam = TeamRepositoryHttpImpl.TeamMapper.toMyTeamVO(
                    output.team,
                    output.athletesWithScore,
                    (output.substitutes),
                    positions,
                    clubs,
                    lineup.captainId,
                    lineup.currentRound,
                    lineup.patrimony,
                    lineup.patrimonyVariance,
                    output.score.toDouble(),
                    lineup.totalScore,
                    lineup.scoreVariance,
                    lineup.schemeId
                ).apply {
                    this.ranking = ranking
                }

                // Calls the handler directly rather than posting, so storing the team and
                // re-posting happen on this coroutine's IO thread.
                onRecoveredMyTeamEvent(MyTeamState(myTeam))
            } catch (ex: ElravexException.InexistentTeamException) {
                // Both specific exception types must be caught before the general
                // ElravexException, or the base catch would take them.
                requestErrorService.handleError(ex.code, origin)
            } catch (ex: NeedToSelectSponsorException) {
                // The sponsor case also passes an empty team built from the exception's team, with
                // an empty string as the message.
                requestErrorService.handleErrorCode(ex.code, origin, "", TeamRepositoryHttpImpl.TeamMapper.toEmptyMyTeamVO(ex.team))
            } catch (ex: ElravexException) {
                requestErrorService.handleError(ex.code, origin)
            } catch (ex: java.io.IOException) {
                // Only IOException is caught among non-Elravex failures. Anything else propagates
                // to the scope.
                requestErrorService.handleThrowable(ex, origin)
            }
        }
    }

    /**
     * Follows the same steps as recoverLineUpClosed, but takes the athletes, the captain and the
     * scheme from the open-market output. Null substitutes are dropped, and the score comes from
     * the lineup.
     */
    private fun recoverLineUpOpen(origin: Int) {
        scope.launch {
            try {
                val output: LineUpOpenMarketOutput = lineUpOpen.getLineUp()
                val lineup = lineUpRepository.getLineUp().data
                val positions = positionRepository.getPositions().data
                val clubs = clubsRepository.getCachedClubs().data
                val rankingId = lineup.rankings?.current?.id ?: 0
                val ranking = rankingRepository.fetchRanking(rankingId)?.data

                // The scheme argument is null when the output has no tactic.
                val myTeam = TeamRepositoryHttpImpl.TeamMapper.toMyTeamVO(
                    output.team,
                    output.athletes,
                    output.substitutes.filterNotNull(),
                    positions,
                    clubs,
                    output.captainId,
                    lineup.currentRound,
                    lineup.patrimony,
                    lineup.patrimonyVariance,
                    lineup.score,
                    lineup.totalScore,
                    lineup.scoreVariance,
                    output.tactic?.id
                ).apply {
                    this.ranking = ranking
                }

                // As in the closed-market path, the handler runs on the IO thread instead of
                // through the bus.
                onRecoveredMyTeamEvent(MyTeamState(myTeam))
            } catch (ex: ElravexException.InexistentTeamException) {
                requestErrorService.handleError(ex.code, origin)
            } catch (ex: NeedToSelectSponsorException) {
                requestErrorService.handleErrorCode(ex.code, origin, "", TeamRepositoryHttpImpl.TeamMapper.toEmptyMyTeamVO(ex.team))
            } catch (ex: ElravexException) {
                // Any other ElravexException is reported through the same handleError path as a
                // missing team.
                requestErrorService.handleError(ex.code, origin)
            } catch (ex: java.io.IOException) {
                requestErrorService.handleThrowable(ex, origin)
            }
        }
    }

}
