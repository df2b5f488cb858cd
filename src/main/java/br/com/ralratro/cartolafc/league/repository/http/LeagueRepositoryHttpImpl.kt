/*
 * Loads league data for the league screens, starts league changes, and turns the results into the
 * VO classes those screens read. Reads run in coroutines against lazily built repositories that
 * share one Auth instance. Each read puts the repository's data, and often the exception the
 * repository reports beside it, into a state or event object. Writes either enqueue a call on
 * apiClient.api with a callback that is handed this repository, or call repository methods in a
 * coroutine. Many writes also start deleteLeague in a coroutine of its own beside the request. The
 * LeagueConverter companion maps League, LeagueDetail, LeagueInvite and LeagueLineUp models into
 * VOs, and KnockoutKeyComparator orders knockout rounds.
 */
package br.com.ralratro.cartolafc.league.repository.http

import base.HttpRepositoryBase
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.HighlightsVO
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO
import br.com.ralratro.cartolafc.model.entities.KnockoutKeysVO
import br.com.ralratro.cartolafc.model.entities.LeagueAthletesVO
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.PointsVO
import br.com.ralratro.cartolafc.model.entities.RankingVO
import br.com.ralratro.cartolafc.model.entities.SponsorCardVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.entities.VariationVO
import br.com.ralratro.cartolafc.team.repository.http.TeamRepositoryHttpImpl
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationSubmitter
import com.google.gson.annotations.SerializedName
import app.league.events2.AlleRelDetailState
import app.league.events2.AlleRelState
import app.league.events2.LoadLeagueEvent
import app.league.events2.RoundRobinDetailTeams
import app.league.events2.RoundRobinTeamsState
import app.league.events2.LeagueInvitesRecoveredEvent
import league.invite.AllLeagueInvites
import league.invite.LeagueInvite
import league.results.KnockoutInvite
import league.results.Score
import league.results.Team
import com.selvoro.cartolafc.league.myleagues.repository.model.KnockoutPhase
import com.selvoro.cartolafc.invite.league.LeagueFromInvitePrivacy
import app.lineup4.LeagueLineUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import app.cache.items.ListCacheAdapter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.league.id.lineup.LeagueByIdLineUpsServiceAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.league.lineup.repository.service.LeagueLineUpServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import app.league.events2.LeagueAthletesState
import app.league.events2.LeagueDetailState
import app.league.events2.LeagueInvitesState
import kotlinx.coroutines.CoroutineScope
import cache.storage.CacheStorageAdapter
import br.com.ralratro.cartolafc.model.event.LeagueInvitesListRecoveredEvent
import br.com.ralratro.cartolafc.league.knockout.repository.KnockoutEndedDialogRepository
import com.selvoro.cartolafc.league.lineup.repository.LeagueAthleteRepositoryImpl
import app.league.events2.LeagueLoadState
import app.league.events2.ResponseMessageWrapper
import app.league.events2.TeamBanishedEvent
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import com.selvoro.cartolafc.cache.JsonCache

/**
 * Every public method is fire-and-forget. Results are posted on the event bus, and failures go to
 * errorHandler with an origin code so the handler can tell which call failed. Only
 * ElravexException and IOException are caught; any other exception escapes the coroutine.
 */
open class LeagueRepositoryHttpImpl : HttpRepositoryBase() {

    /**
     * Built on first access and then reused. All four repositories below are handed this same
     * instance, as provider or auth, when they are first built.
     */
    private val authService: Auth by lazy { Auth.Factory.make() }

    /**
     * Built by its factory the first time any method touches it. It serves league details, the
     * league list, deleteLeague and accept, and it is also returned as
     * sponsorsRegistrationSubmitter.
     */
    internal val myLeaguesRepository: LeagueRepository by lazy {
        LeagueRepository.LeagueRepositoryFactory().apply { provider = authService }.create()
    }

    /**
     * Serves the round-robin reads and changes: details, the user's round-robin leagues, member
     * removal and member invitations.
     */
    private val myRoundRobinLeagueRepository: MyRoundRobinLeaguesRepository by lazy {
        MyRoundRobinLeaguesRepository.Factory().apply { provider = authService }.create()
    }

    /** The league repository submits the sponsors registration (LeagueRepository is a SponsorsRegistrationSubmitter). */
    internal val sponsorsRegistrationSubmitter: SponsorsRegistrationSubmitter get() = myLeaguesRepository

    /**
     * This factory takes the Auth instance through a property named auth, where the other
     * factories use provider. observeInvitation on it feeds every invitation read in this class.
     */
    internal val leagueInvitesRepository: LeagueInviteRepository by lazy {
        LeagueInviteRepository.LeagueInviteRepositoryFactory().apply { auth = authService }.create()
    }

    /**
     * The only use in this class is in searchLeague, which fetches round-robin invitations to pass
     * into the search callback. This factory is finished with build() rather than create().
     */
    private val roundRobinLeagueInvitesRepository: RoundRobinLeagueInviteRepository by lazy {
        RoundRobinLeagueInviteRepository.RoundRobinLeagueInviteRepositoryFactory().apply { provider = authService }.build()
    }

    /**
     * recoverLeague reads from it with isDialogShown, and saveKnockoutEndedDialogShowed writes to
     * it with markDialogShown. Both calls use the league slug as the key.
     */
    private val knockoutEndedDialogRepository: KnockoutEndedDialogRepository by lazy {
        KnockoutEndedDialogRepositoryProvider()
    }

    /**
     * Runs on Dispatchers.IO. The posted LeagueDetailState carries only roundRobinDetail. The
     * overload that takes an origin runs on the class's own scope and reports errors with the
     * caller's code.
     */
    fun recoverRoundRobinLeagueParticipants(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // The same code is used by recoverParticipants, so errorHandler sees 10250 for a
            // failure in either method.
            val origin = 10250
            try {
                // Only .data is used. Any exception the repository reports inside the result,
                // without throwing it, is not passed on.
                val cachedData = myRoundRobinLeagueRepository.getLeagueDetail(slug)
                eventManager.dispatcher.post(LeagueDetailState().apply { roundRobinDetail = cachedData.data })
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Runs on GlobalScope's default dispatcher. It rewrites the team list of the caller's own
     * leagueDetailsVO and then posts that same object, so the caller's instance changes too.
     */
    fun recoverTeamsLeague(leagueDetailsVO: LeagueDetailsVO, page: Int, origin: Int) {
        GlobalScope.launch {
            try {
                val cachedData = myLeaguesRepository.getLeagueDetail(leagueDetailsVO.leagueVO.slug)
                // Each LeagueDetail team goes through the private toTeamVO, which returns null
                // only for a null team.
                leagueDetailsVO.setTeamVOList(cachedData.data.teams.map { toTeamVO(it) })
                eventManager.dispatcher.post(leagueDetailsVO)
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * The request is enqueued at once on the calling thread. deleteLeague runs in a separate
     * coroutine, and only when slug is non-null. Nothing orders the two, so the server reply may
     * arrive before or after deleteLeague finishes. A null slug is still handed to the API call.
     */
    fun updateLeague(slug: String?, leagueVO: LeagueVO) {
        GlobalScope.launch {
            slug?.let { myLeaguesRepository.deleteLeague(it) }
        }
        // UpdateLeagueCallback gets this repository, so it can reach eventManager and errorHandler
        // when the reply comes back.
        apiClient.api.updateLeague(slug, leagueVO).enqueue(UpdateLeagueCallback(this))
    }

    /**
     * Runs on Dispatchers.IO with the fixed origin 10251. The three steps run in order, and the
     * first throwing step stops the rest.
     */
    fun banRoundRobinAlleRel(slug: String, teamIds: ArrayList<Int>) {
        GlobalScope.launch(Dispatchers.IO) {
            val origin = 10251
            try {
                // If removal throws, invalidateLeagueDetail is not called and TeamBanishedEvent is
                // not posted.
                myRoundRobinLeagueRepository.removeMembers(teamIds, slug)
                myRoundRobinLeagueRepository.invalidateLeagueDetail(slug)
                // The event carries no data. Listeners learn only that the removal and the
                // invalidation both returned normally.
                eventManager.dispatcher.post(TeamBanishedEvent())
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * accept() runs in its own coroutine, and nothing orders it against the createLeague request
     * enqueued on the next line.
     */
    fun createLeague(leagueVO: LeagueVO) {
        GlobalScope.launch {
            myLeaguesRepository.accept()
        }
        apiClient.api.createLeague(leagueVO).enqueue(CreateLeagueCallback(this))
    }

    /**
     * Runs on Dispatchers.IO with the fixed origin 10133.
     */
    fun inviteTeamsForRoundRobinLeague(slug: String, teamIds: ArrayList<Int>) {
        GlobalScope.launch(Dispatchers.IO) {
            val origin = 10133
            try {
                myRoundRobinLeagueRepository.inviteMembers(teamIds, slug)
                // The success text is a fixed string built here. It is posted whenever
                // inviteMembers returns without throwing, and it does not come from the server.
                eventManager.dispatcher.post(ResponseMessageWrapper(ResponseMessageVO().apply { message = "Convites enviados com sucesso!" }))
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Same pattern as updateLeague: deleteLeague in a coroutine, and the leave request enqueued at
     * once. Neither waits for the other.
     */
    fun leaveLeague(slug: String) {
        GlobalScope.launch {
            myLeaguesRepository.deleteLeague(slug)
        }
        apiClient.api.leaveLeague(slug).enqueue(LeagueNoBodyCallback(this))
    }

    /**
     * Runs on Dispatchers.IO. Every context argument is handed through unchanged to
     * LeagueInvitesListRecoveredEvent, so the listener gets them back together with the
     * invitations.
     */
    fun recoverInvitesList(
            slug: String,
            myLeaguesVO: MyLeaguesVO?,
            marketStatusVO: MarketStatusVO?,
            myTeamVO: MyTeamVO?,
            origin: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A failure the repository reports inside the result does not throw. It reaches
                // the event as cachedData.exception next to whatever data came back, and only
                // thrown ElravexException or IOException go to errorHandler.
                val cachedData = leagueInvitesRepository.observeInvitation()
                val invites = toLeagueInviteVO(cachedData.data)
                eventManager.dispatcher.post(
                        LeagueInvitesListRecoveredEvent(
                                invites,
                                myLeaguesVO,
                                marketStatusVO,
                                myTeamVO,
                                slug,
                                origin,
                                cachedData.exception
                        )
                )
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Runs on Dispatchers.IO. The flag and the detail are read one after the other, and a throw
     * from either one means LoadLeagueEvent is not posted.
     */
    fun recoverLeague(
            slug: String,
            myLeaguesVO: MyLeaguesVO?,
            leagueInviteVO: LeagueInviteVO?,
            marketStatusVO: MarketStatusVO?,
            myTeamVO: MyTeamVO?,
            origin: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Read first, so a failure here stops the detail load as well. The flag is keyed
                // by the slug that saveKnockoutEndedDialogShowed marks.
                val dialogShowed: Boolean = knockoutEndedDialogRepository.isDialogShown(slug)
                val cachedData = myLeaguesRepository.getLeagueDetail(slug)
                eventManager.dispatcher.post(
                        LoadLeagueEvent(
                                toLeagueDetailsVO(cachedData.data),
                                myLeaguesVO,
                                leagueInviteVO,
                                marketStatusVO,
                                myTeamVO,
                                origin,
                                cachedData.exception,
                                dialogShowed
                        )
                )
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Loads the league's detail for the team picker's first page and posts it with the friends' teams, as
     * TeamSelectionEventHandler reads them: a round-robin league's as RoundRobinDetailTeams, any other's as
     * AlleRelState (the form of this call in RecoverLeagueAfterFriends.kt).
     */
    fun recoverLeagueAfterFriends(slug: String, isRoundRobinLeague: Boolean, friends: ArrayList<TeamVO>, origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Only the non-round-robin branch goes through toLeagueDetailsVO. A round-robin
                // detail is posted as the repository's own model.
                if (isRoundRobinLeague) {
                    val cachedData = myRoundRobinLeagueRepository.getLeagueDetail(slug)
                    eventManager.dispatcher.post(RoundRobinDetailTeams().apply {
                        detail = cachedData.data
                        teams = friends
                    })
                } else {
                    val cachedData = myLeaguesRepository.getLeagueDetail(slug)
                    // friends is the caller's list and is posted as it is, without copying.
                    eventManager.dispatcher.post(AlleRelState().apply {
                        details = toLeagueDetailsVO(cachedData.data)
                        teams = friends
                    })
                }
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Loads the league's detail after a team search and posts it with the teams found and the teams already picked, as
     * TeamSelectionEventHandler reads them: a round-robin league's as RoundRobinTeamsState, any other's as
     * AlleRelDetailState (the form of this call in RecoverLeagueAfterSearch.kt).
     */
    fun recoverLeagueAfterSearch(
            slug: String,
            teams: List<TeamVO>,
            friends: List<TeamVO>,
            origin: Int,
            isRoundRobinLeague: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Same split as recoverLeagueAfterFriends: the round-robin detail is posted raw,
                // and any other detail is converted through toLeagueDetailsVO.
                if (isRoundRobinLeague) {
                    val cachedData = myRoundRobinLeagueRepository.getLeagueDetail(slug)
                    eventManager.dispatcher.post(RoundRobinTeamsState().apply {
                        detail = cachedData.data
                        // this.teams is needed because the parameter teams hides the property of
                        // the same name inside apply.
                        this.teams = teams
                        otherTeams = friends
                    })
                } else {
                    val cachedData = myLeaguesRepository.getLeagueDetail(slug)
                    eventManager.dispatcher.post(AlleRelDetailState().apply {
                        details = toLeagueDetailsVO(cachedData.data)
                        this.teams = teams
                        otherTeams = friends
                    })
                }
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Posts the exact object getLeagues returns, with no mapping and no unwrapping of .data, on
     * the default dispatcher with origin 10040.
     */
    fun recoverMyLeagues(slug: String) {
        GlobalScope.launch {
            val origin = 10040
            try {
                eventManager.dispatcher.post(myLeaguesRepository.getLeagues())
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Runs on the default dispatcher with the fixed origin 10060. Each League is mapped through
     * toLeagueVO into a new MyLeaguesVO.
     */
    fun recoverMyLeaguesList(slug: String, marketStatusVO: MarketStatusVO?, myTeamVO: MyTeamVO?) {
        GlobalScope.launch {
            val origin = 10060
            try {
                val cachedData = myLeaguesRepository.getLeagues()
                eventManager.dispatcher.post(LeagueLoadState().apply {
                    myLeagues = MyLeaguesVO().apply { leagueVOList = cachedData.data.map { toLeagueVO(it) } }
                    // The slug travels in the message field and the origin constant in round.
                    // Listeners must read these fields as that, whatever their names say.
                    message = slug
                    marketStatus = marketStatusVO
                    myTeam = myTeamVO
                    // A failure the repository reported without throwing is handed over here next
                    // to the data it returned.
                    error = cachedData.exception
                    round = origin
                })
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * The classic-league twin of recoverRoundRobinLeagueParticipants. It shares origin 10250 and
     * fills details, not roundRobinDetail.
     */
    fun recoverParticipants(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val origin = 10250
            try {
                val cachedData = myLeaguesRepository.getLeagueDetail(slug)
                eventManager.dispatcher.post(LeagueDetailState().apply { details = toLeagueDetailsVO(cachedData.data) })
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Posts the bare LeagueInviteVO built from all received and sent invitations, with fixed
     * origin 10070. The overload that takes an origin loads league details instead.
     */
    fun recoverPendingInvites(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val origin = 10070
            try {
                val cachedData = leagueInvitesRepository.observeInvitation()
                eventManager.dispatcher.post(toLeagueInviteVO(cachedData.data))
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * One scope per repository instance. Its Job is a plain Job, not a SupervisorJob. Any
     * exception that escapes a launch here, such as the IllegalStateException in
     * recoverTeamsLeague, cancels the scope, and every later launch on it will not run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * A null slug launches a coroutine that does nothing. recoverLeague later reads the mark
     * through isDialogShown.
     */
    fun saveKnockoutEndedDialogShowed(slug: String?) {
        coroutineScope.launch {
            slug?.let {
                knockoutEndedDialogRepository.markDialogShown(it)
            }
        }
    }

    /**
     * Unlike updateLeague(slug, leagueVO), this overload sends no request. accept() finishes
     * before deleteLeague starts because both run in one coroutine, and deleteLeague is skipped
     * for a null slug.
     */
    fun updateLeague(slug: String?) {
        coroutineScope.launch {
            myLeaguesRepository.accept()
            if (slug != null) {
                myLeaguesRepository.deleteLeague(slug)
            }
        }
    }

    /**
     * A new service and a new cache pipeline are built on every call. The posted
     * LeagueAthletesState carries the caller's leagueDetailsVO unchanged, with origin in its
     * position field.
     */
    fun recoverTeamsLeague(leagueId: Int, origin: Int, leagueDetailsVO: LeagueDetailsVO) {
        coroutineScope.launch {
            try {
                // The service object comes from ElravexAPI and is wrapped by
                // LeagueLineUpServiceImpl for LeagueAthleteRepositoryImpl.
                val serviceApi: LeagueByIdLineUpsServiceAPI = ElravexAPI.leagueByIdTeamAthletesServiceAPI
                val service = LeagueLineUpServiceImpl(serviceApi)
                // Cache backed by the local database
                val builder = CacheFlow.Builder<List<Any>>()
                // The cast is not checked at runtime. A mismatch would show up only later, when
                // the cache uses the serializer, as a ClassCastException that the handlers below
                // do not catch.
                @Suppress("UNCHECKED_CAST")
                builder.serializer = ListCacheAdapter.INSTANCE as JsonCache<List<Any>>
                // This IllegalStateException is not caught by the ElravexException or IOException
                // handlers below, so it escapes the coroutine.
                val database = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                // The DAO is wrapped by CacheStorageAdapter, so CacheFlow reads and writes its
                // entries through the database.
                val cacheDao = database.cacheDao()
                builder.storage = CacheStorageAdapter(cacheDao)
                // CacheClock is handed in as the pipeline's clock.
                builder.clock = CacheClock
                val cacheFlow = builder.build()
                // Failures the repository reports in the response are carried in the event's error
                // field; only thrown ElravexException or IOException reach errorHandler.
                val teamAthleteResponse = LeagueAthleteRepositoryImpl(service, cacheFlow).loadAthletes(leagueId)
                val athletes = teamAthleteResponse.data
                val error = teamAthleteResponse.exception
                // Turns the line-up list into a map keyed by team id. See toLeagueTeamAthletesVO
                // for what happens to duplicate ids.
                val teamAthletes: LeagueTeamAthletesVO = toLeagueTeamAthletesVO(athletes)
                val event = LeagueAthletesState().apply {
                    this.teamAthletes = teamAthletes
                    this.details = leagueDetailsVO
                    this.position = origin
                    this.error = error
                }
                eventManager.dispatcher.post(event)
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * In spite of its name, this loads the league detail, not the invitations. It posts a
     * LeagueInvitesState whose only field set is details, and any exception reported inside the
     * result is dropped.
     */
    fun recoverPendingInvites(slug: String, origin: Int) {
        coroutineScope.launch {
            try {
                val response: LeagueDetail = myLeaguesRepository.getLeagueDetail(slug).data
                val event = LeagueInvitesState().apply {
                    this.details = toLeagueDetailsVO(response)
                }
                eventManager.dispatcher.post(event)
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Same result as the overload that takes only a slug, but it runs on the class's scope and
     * reports errors with the caller's origin instead of 10250.
     */
    fun recoverRoundRobinLeagueParticipants(slug: String, origin: Int) {
        coroutineScope.launch {
            try {
                val response: RoundRobinLeagueDetail = myRoundRobinLeagueRepository.getLeagueDetail(slug).data
                val event2 = LeagueDetailState().apply { roundRobinDetail = response }
                eventManager.dispatcher.post(event2)
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * deleteLeague and the request run independently. The reply goes to
     * LeagueWrappedMessageCallback.
     */
    fun requestInvite(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            myLeaguesRepository.deleteLeague(slug)
        }
        apiClient.api.requestInvite(slug).enqueue(LeagueWrappedMessageCallback(this))
    }

    /**
     * Hits the same endpoint as the single-argument overload. The difference is that
     * LeagueStringMessageCallback gets extra.
     */
    fun requestInvite(slug: String, extra: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            myLeaguesRepository.deleteLeague(slug)
        }
        apiClient.api.requestInvite(slug).enqueue(LeagueStringMessageCallback(this, extra))
    }

    /**
     * deleteLeague runs on Dispatchers.IO here. The reply goes to LeagueMessageCallback.
     */
    fun participate(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            myLeaguesRepository.deleteLeague(slug)
        }
        apiClient.api.participate(slug).enqueue(LeagueMessageCallback(this))
    }

    /**
     * Unlike the overload above, deleteLeague runs on GlobalScope's default dispatcher. The reply
     * goes to LeagueSlugMessageCallback together with extra.
     */
    fun participate(slug: String, extra: String?) {
        GlobalScope.launch {
            myLeaguesRepository.deleteLeague(slug)
        }
        apiClient.api.participate(slug).enqueue(LeagueSlugMessageCallback(this, extra))
    }

    /**
     * Runs on Dispatchers.IO. It sets query to null outright. The overload below is the same
     * except that it passes the caller's query through.
     */
    fun recoverInvites(myLeaguesVO: MyLeaguesVO?, myRoundRobinLeagues: List<RoundRobinLeague>, origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cachedData = leagueInvitesRepository.observeInvitation()
                val invites = toLeagueInviteVO(cachedData.data)
                eventManager.dispatcher.post(
                        LeagueInvitesRecoveredEvent().apply {
                            // Set outright, so listeners can tell a plain load, where query is
                            // null, from a search.
                            query = null
                            leagueInviteVO = invites
                            this.myLeaguesVO = myLeaguesVO
                            this.myRoundRobinLeagues = myRoundRobinLeagues
                            this.origin = origin
                            exception = cachedData.exception
                        }
                )
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * A null query gives the same event as the overload without a query.
     */
    fun recoverInvites(myLeaguesVO: MyLeaguesVO?, myRoundRobinLeagues: List<RoundRobinLeague>, query: String?, origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cachedData = leagueInvitesRepository.observeInvitation()
                val invites = toLeagueInviteVO(cachedData.data)
                eventManager.dispatcher.post(
                        LeagueInvitesRecoveredEvent().apply {
                            this.query = query
                            leagueInviteVO = invites
                            this.myLeaguesVO = myLeaguesVO
                            this.myRoundRobinLeagues = myRoundRobinLeagues
                            this.origin = origin
                            exception = cachedData.exception
                        }
                )
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Answers an invitation; the callbacks post ResponseMessageState or ResponseMessageHolder with
     * the server's message, after clearing the invitations' cache.
     */
    fun acceptInvitation(messageId: Int, origin: Int) {
        apiClient.api.acceptInvitation(messageId, "").enqueue(AcceptInvitationCallback(this, null, origin))
    }

    /**
     * Enqueued at once with no coroutine. The callback gets the caller's origin, like
     * AcceptInvitationCallback does.
     */
    fun declineInvitation(messageId: Int, origin: Int) {
        apiClient.api.declineInvitation(messageId).enqueue(DeclineInvitationCallback(this, null, origin))
    }

    /**
     * Loads the user's leagues, round-robin leagues and invitations, then searches the leagues by
     * name; LeagueSearchCallback posts the results with all of them as one LeagueInviteState.
     */
    fun searchLeague(query: String, origin: Int) {
        // Runs on the class's IO scope. The four reads run one after another, and a throw from any
        // of them means the search is never enqueued.
        coroutineScope.launch {
            try {
                val leagues = myLeaguesRepository.getLeagues()
                val roundRobinLeagues = myRoundRobinLeagueRepository.getMyLeagues()
                val invites = leagueInvitesRepository.observeInvitation()
                val roundRobinInvites = roundRobinLeagueInvitesRepository.fetchInvites()
                // this@LeagueRepositoryHttpImpl is needed because a bare this inside launch is the
                // CoroutineScope.
                apiClient.api.search(query).enqueue(
                        LeagueSearchCallback(
                                this@LeagueRepositoryHttpImpl,
                                MyLeaguesVO().apply { leagueVOList = leagues.data.map { toLeagueVO(it) } },
                                roundRobinLeagues.data,
                                toLeagueInviteVO(invites.data),
                                roundRobinInvites.data,
                                origin
                        )
                )
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * toLeagueVO is public and used outside this class. The other mappers are private helpers.
     * Each mapper builds new VO instances and does not change its input.
     */
    companion object LeagueConverter {

        /**
         * Copies League into a new LeagueVO. Optional values either get defaults or are set only
         * when present, as noted on the lines below.
         */
        fun toLeagueVO(league: League): LeagueVO {
            val vo = LeagueVO()
            vo.setLeagueId(league.id)
            vo.setSlug(league.slug)
            vo.setName(league.name)
            vo.setDescription(league.description)
            vo.setImageCup(league.trophy.pngUrl)
            vo.setCupType(league.trophy.id)
            vo.setCupColor(league.trophy.color)
            vo.setBorderColor(league.zaldavan.borderColor)
            vo.setBottomColor(league.zaldavan.backgroundColor)
            vo.setStreamerStampType(league.zaldavan.pattern.id)
            vo.setStreamerPrimaryColor(league.zaldavan.pattern.primaryColor)
            vo.setStreamerSecondaryColor(league.zaldavan.pattern.secondaryColor)
            vo.setStreamerType(league.zaldavan.formatId)
            vo.setDecorationType(league.zaldavan.ornamentId)
            vo.setDecorationColor(league.zaldavan.ornamentColor)
            vo.setImageStreamer(league.zaldavan.pngUrl)
            vo.setEliminatedTeam(league.eliminatedTeam)
            vo.setTeamIdOwner(league.ownerTeamId)
            vo.setPrivacy(
                when (league.privacy) {
                    Privacy.OPENED -> "A"
                    Privacy.CLOSED -> "F"
                    Privacy.MODERATED -> "M"
                }
            )
            vo.setPhaseType(league.phaseType)
            vo.setSponsor(league.isSponsored)
            vo.setEditorial(league.isEditorial)
            vo.setClubId(league.clubId)
            vo.setMembers(league.totalMembers)
            // A missing total is stored as 0.
            vo.setTotalTeams(league.totalTeams ?: 0)
            // Set only when present. Otherwise the VO keeps whatever value it started with, and
            // the same holds for isRaffled below.
            league.totalTeamsOnLeague?.let {
                vo.setTotalTeamsOnLeague(it.toInt())
            }
            vo.setKnockout(league.isKnockout)
            vo.setPosition(league.position)
            // A null variation passes through as null and is not turned into 0.
            vo.setVariation(league.variation?.toInt())
            league.isRaffled?.let {
                vo.setRaffled(it)
            }
            vo.setStartDate(league.startDate)
            vo.setEndDate(league.endDate)
            vo.setImage(league.image)
            vo.setEndRound(league.endRound)
            vo.setWithoutCaptain(league.isWithoutCaptain)
            // The winner is mapped by TeamRepositoryHttpImpl.TeamMapper, not by this companion's
            // toTeamVO.
            vo.setTeamWinnerVO(league.winner?.let {
                TeamRepositoryHttpImpl.TeamMapper.toTeamVO(it)
            })
            // The general primary/secondary colour and the decoration type are filled from the
            // same zaldavan fields already set above.
            vo.setPrimaryColor(league.zaldavan.pattern.primaryColor)
            vo.setSecondaryColor(league.zaldavan.pattern.secondaryColor)
            vo.setStreamerDecorationType(league.zaldavan.ornamentId)
            return vo
        }

        /**
         * Null in gives null out. Ranking, variation and score are each mapped only when present,
         * and otherwise the VO gets null for that part.
         */
        private fun toTeamVO(g: Team?): TeamVO? {
            return g?.let { team: Team ->
                TeamVO().apply {
                    setTeamId(team.id)
                    setPro(team.isPro)
                    setProfilePicture(team.playerPhoto)
                    setTeamName(team.name)
                    setPlayerName(team.playerName)
                    setTeamSlug(team.slug)
                    setShieldPicture(team.crestPng)
                    setPatrimony(team.patrimony)
                    setRankingVO(team.ranking?.let { ranking ->
                        RankingVO().apply {
                            setRound(ranking.round)
                            setMonth(ranking.month)
                            setTurn(ranking.turn)
                            setChampionship(ranking.championship)
                            setCaptain(ranking.captain)
                            setPatrimony(ranking.patrimony)
                        }
                    })
                    setVariationVO(team.variation?.let { variation ->
                        VariationVO().apply {
                            setMonth(variation.month)
                            // The source field shift fills the VO's turn.
                            setTurn(variation.shift)
                            setPatrimony(variation.patrimony)
                            setCaptain(variation.captain)
                        }
                    })
                    setPointsVO(team.score?.let { score: Score ->
                        PointsVO().apply {
                            setRound(score.round)
                            setMonth(score.month)
                            setTurn(score.turn)
                            setChampionship(score.championShip)
                            setCaptain(score.captain)
                        }
                    })
                }
            }
        }

        /**
         * Builds a full LeagueDetailsVO from LeagueDetail. The nested league, teams, invitations,
         * knockout keys and editorial data are each converted by the helpers in this companion.
         */
        private fun toLeagueDetailsVO(g: LeagueDetail): LeagueDetailsVO {
            val vo = LeagueDetailsVO()
            // No classic highlights gives a null HighlightsVO. Otherwise each highlight slot is
            // mapped on its own: last to lastPlayer, patrimony to moreRich, first to
            // highestScorer, and the month and turn leaders to their own slots.
            vo.setHighlightsVO(g.classicHighlights?.let { teams ->
                HighlightsVO().apply {
                    setLastPlayer(teams.last?.let { toTeamVO(it) })
                    setMoreRich(teams.patrimony?.let { toTeamVO(it) })
                    setHighestScorer(teams.first?.let { toTeamVO(it) })
                    setMonthLeader(teams.monthLeader?.let { toTeamVO(it) })
                    setTurnLeader(teams.turnLeader?.let { toTeamVO(it) })
                }
            })
            vo.setLeagueVO(toLeagueVO(g.league))
            vo.setMember(g.isMember)
            vo.setOwnerTeamVO(g.ownerTeam?.let { toTeamVO(it) })
            vo.setMyRankingTeam(g.classicPlayerTeam?.let { toTeamVO(it) })
            // Maps every team in order, so the list always has the same length as g.teams.
            vo.setTeamVOList(g.teams.map { toTeamVO(it) })
            // Sent knockout invitations fill the invitation list. Each entry gets its own new
            // LeagueVO, rebuilt from g.league.
            vo.setLeagueInvitationVOList(
                    toLeagueInvitationVOList(
                            g.knockoutInvitationsSent,
                            g.league
                    )
            )
            // Requested knockout invitations become the requests list. A null source list gives
            // null, not an empty list.
            vo.setRequests(
                    toLeagueInvitationVOList(
                            g.knockoutInvitationsRequested,
                            g.league
                    )
            )
            // Each string key is parsed with toInt(). A key that is not a number throws
            // NumberFormatException, which the repository methods' handlers do not catch.
            vo.setKnockoutKeysVO(g.knockoutKeys?.let {
                KnockoutKeysVO().apply {
                    // keys are round numbers sent as strings
                    val knockoutKeyList =
                            it.entries.associate { (key, value) ->
                                key.toInt() to
                                        value.map { phase ->
                                            KnockoutKeyVO().apply {
                                                setLeagueId(phase.leagueId)

                                                setHouseClubId(phase.houseClubId)
                                                setVisitingClubId(phase.visitingClubId)

                                                // A missing winner is stored as 0.
                                                setChampionId(phase.winnerId ?: 0)

                                                setPhaseType(
                                                        when (phase.phateType) {
                                                            KnockoutPhase.FIRST_ROUND -> "P"
                                                            KnockoutPhase.EIGHTH_FINALS -> "O"
                                                            KnockoutPhase.QUARTER_FINALS -> "Q"
                                                            KnockoutPhase.SEMI_FINAL -> "S"
                                                            KnockoutPhase.FINAL -> "F"
                                                            KnockoutPhase.OTHER -> "T"
                                                        }
                                                )
                                                setHouseTeamPoints(phase.houseClubScore)
                                                setVisitingTeamPoints(phase.visitingClubScore)
                                            }
                                        }.toMutableList()
                            }
                    // Sorting the parsed Int keys gives true numeric order. For example, keys "10"
                    // and "2" come out as 2 then 10, whereas sorting the strings would put "10"
                    // first.
                    setKnockoutListMap(knockoutKeyList.toSortedMap(KnockoutKeyComparator()))
                }
            })
            // A missing pending invite id is stored as 0.
            vo.setPendingInviteId(g.pendindInviteId ?: 0)
            // A missing friends list stays null rather than becoming empty.
            vo.setFriendsTeamVOList(g.friends?.map { toTeamVO(it) })
            vo.setEditorialVO(
                    g.editorial?.let {
                        EditorialVO().apply {
                            setId(it.id)
                            setRankingType(
                                    when (it.rankingType) {
                                        RankingType.CHAMPIONSHIP -> "campeonato"
                                        RankingType.TURN -> "turno"
                                        RankingType.MONTH -> "mes"
                                        RankingType.ROUND -> "rodada"
                                        RankingType.PATRIMONY -> "patrimonio"
                                        RankingType.CAPTAIN -> "capitao"
                                        null -> null
                                    }
                            )
                            setOptIn(it.optIn)
                            setHighlight(it.highlight)
                            setServiceId(it.serviceId)
                            setDescription(it.description)
                            setSponsorBrandImage(it.sponsorBrandImage)
                            setLeagueName(it.leagueName)
                            setSponsorName(it.sponsorName)
                            setRule(it.rule)
                            setLink(it.link)
                            setBackground(it.background)

                            // A null card inside the list stays null at the same position. A null
                            // list stays null.
                            setSponsorCardList(it.sponsorCardList?.map { card ->
                                card?.let {
                                    SponsorCardVO().apply {
                                        setId(it.id)
                                        setTitle(it.title)
                                        setDescription(it.description)
                                        setPhoto(it.photo)
                                        setUrl(it.urlLink)
                                    }
                                }
                            })

                            setHasPrize(it.hasPrize)
                        }
                    }
            )
            return vo
        }

        /**
         * Null invitations give null. Otherwise the list is mutable and in source order, with
         * toTeamVO giving null for a null team.
         */
        private fun toLeagueInvitationVOList(invitations: List<KnockoutInvite>?, league: League): MutableList<LeagueInvitationVO>? {
            return invitations?.map {
                LeagueInvitationVO().apply {
                    setMessageId(it.messageId)
                    setTeamVO(toTeamVO(it.team))
                    setLeagueVO(toLeagueVO(league))
                }
            }?.toMutableList()
        }

        /**
         * Builds the invitation through the constructor. The nested LeagueVO has only the fields
         * listed below, so fields such as trophy colours keep their defaults.
         */
        private fun toLeagueInvitationVO(g: LeagueInvite): LeagueInvitationVO {
            return LeagueInvitationVO(
                    g.messageId,
                    g.team.let { team ->
                        TeamVO().apply {
                            setTeamId(team.id)
                            setTeamName(team.name)
                            setPlayerName(team.playerName)
                            setTeamSlug(team.slug)
                            setShieldPicture(team.crestPngUrl)
                            setProfilePicture(team.profilePhotoUrl)
                        }
                    },
                    g.league.let { league ->
                        LeagueVO().apply {
                            setLeagueId(league.id)
                            setMembers(league.teamCount)
                            setDescription(league.description)
                            setName(league.name)
                            setSlug(league.slug)
                            setImage(league.imageUrl)
                            setPrivacy(
                                    when (league.privacy) {
                                        LeagueFromInvitePrivacy.OPENED -> "A"
                                        LeagueFromInvitePrivacy.CLOSED -> "F"
                                        LeagueFromInvitePrivacy.MODERATED -> "M"
                                    }
                            )
                            setKnockout(league.isKnockOut)
                            setWithoutCaptain(league.isWithoutCaptain)
                        }
                    }
            )
        }

        /**
         * Keys are team ids as strings, for example 42 becomes "42". If two line-ups share a team
         * id, the later one overwrites the earlier one, and an empty list gives an empty map.
         */
        private fun toLeagueTeamAthletesVO(athletes: List<LeagueLineUp>): LeagueTeamAthletesVO {
            return LeagueTeamAthletesVO().apply {
                setLeagueAthleteMap(athletes.associateTo(HashMap()) {
                    val leagueAthletes = LeagueAthletesVO()
                    leagueAthletes.setCaptainId(it.captainId)
                    // The id list is assigned directly, so the VO and the line-up point at the
                    // same list object.
                    leagueAthletes.athleteListId = it.athleteIds
                    it.teamId.toString() to leagueAthletes
                })
            }
        }

        /**
         * Received invitations come first and sent ones second, each mapped through
         * toLeagueInvitationVO in order.
         */
        private fun toLeagueInviteVO(invites: AllLeagueInvites): LeagueInviteVO {
            return LeagueInviteVO(invites.received.map { toLeagueInvitationVO(it) },
                    invites.sent.map { toLeagueInvitationVO(it) })
        }

        /**
         * Gson fills message from the JSON key "mensagem".
         */
        data class ErrorBody(@SerializedName("mensagem") val message: String)

    }

    /**
     * Orders knockout round numbers from lowest to highest. It is Serializable because a TreeMap
     * writes its comparator when the map itself is serialized.
     */
    class KnockoutKeyComparator: Comparator<Int>, Serializable {
        /**
         * Uses comparisons, not a - b, so it cannot overflow. With subtraction, Int.MIN_VALUE
         * compared with 1 would wrap around and report it as the larger.
         */
        override fun compare(a: Int, b: Int): Int {
            return if (a > b) {
                1
            } else if (a < b) {
                -1
            } else {
                0
            }
        }
    }
}
