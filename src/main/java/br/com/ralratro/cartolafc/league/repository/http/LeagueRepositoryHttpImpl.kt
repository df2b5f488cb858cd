package br.com.ralratro.cartolafc.league.repository.http

import app.cache.items.ListCacheAdapter
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.league.id.lineup.LeagueByIdLineUpsServiceAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.league.lineup.repository.LeagueAthleteRepository
import com.selvoro.cartolafc.league.lineup.repository.service.LeagueLineUpServiceImpl
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeagueRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationSubmitter
import app.league.events2.LeagueAthletesState
import app.league.events2.LeagueDetailState
import app.league.events2.LeagueInvitesState
import java.io.IOException
import javax.inject.Inject
import knockout.KnockoutEndedDialogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import league.LeagueSuspendRepository
import cache.storage.CacheStorageAdapter

open class LeagueRepositoryHttpImpl : LeagueSuspendRepository() {
    /**
     * Every method returns at once and runs its work on this IO scope; results reach callers only
     * through bus events or errorHandler, never as return values.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    @Inject
    lateinit var myLeaguesRepository: MyLeaguesRepository

    @Inject
    lateinit var myRoundRobinLeagueRepository: MyRoundRobinLeagueRepository

    /**
     * Resolved through value on first use, inside the coroutine, so building it stays off the
     * caller's thread.
     */
    @Inject
    lateinit var sponsorsRegistrationSubmitter: Lazy<SponsorsRegistrationSubmitter>

    @Inject
    lateinit var knockoutEndedDialogRepository: Lazy<KnockoutEndedDialogRepository>

    fun saveKnockoutEndedDialogShowed(slug: String?) {
        coroutineScope.launch {
            // A null slug still launches a coroutine but does nothing in it.
            slug?.let {
                knockoutEndedDialogRepository.value.markShown(it)
            }
        }
    }

    fun updateLeague(slug: String?) {
        coroutineScope.launch {
            // Runs before the refresh and even when slug is null, so a null slug skips only the
            // league refresh.
            sponsorsRegistrationSubmitter.value.accept()
            if (slug != null) {
                myLeaguesRepository.refreshLeague(slug)
            }
        }
    }

    fun requestInvite(slug: String) {
        coroutineScope.launch {
            myLeaguesRepository.refreshLeague(slug)
        }
    }

    fun recoverTeamsLeague(leagueId: Int, origin: Int, leagueDetailsVO: LeagueDetailsVO) {
        coroutineScope.launch {
            try {
                val serviceApi: LeagueByIdLineUpsServiceAPI = ElravexAPI.leagueByIdTeamAthletesServiceAPI
                val service = LeagueLineUpServiceImpl(serviceApi)
                // Cache backed by the local database
                val builder = CacheFlow.Builder<List<Any>>()
                builder.adapter = ListCacheAdapter
                // This IllegalStateException is not caught by the ElravexException or IOException
                // handlers below, so it escapes the coroutine.
                val database = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                val cacheDao = database.cacheDao()
                builder.storage = CacheStorageAdapter(cacheDao)
                builder.clock = CacheClock
                val cacheFlow = builder.build()
                // Failures the repository reports in the response are carried in the event's error
                // field; only thrown ElravexException or IOException reach errorHandler.
                val teamAthleteResponse = LeagueAthleteRepository(service, cacheFlow).loadAthletes(leagueId)
                val athletes = teamAthleteResponse.data
                val error = teamAthleteResponse.exception
                val teamAthletes: LeagueTeamAthletesVO = toLeagueTeamAthletesVO(athletes)
                val event = LeagueAthletesState().apply {
                    this.teamAthletes = teamAthletes
                    this.details = leagueDetailsVO
                    // The caller's origin travels as position, so the receiver can tell which
                    // screen asked.
                    this.position = origin
                    this.error = error
                }
                busProvider.bus.post(event)
            } catch (e: ElravexException) {
                // The origin tells errorHandler which caller the failure belongs to.
                errorHandler.handleErrorCode(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleIOException(e, origin)
            }
        }
    }

    fun recoverPendingInvites(slug: String, origin: Int) {
        coroutineScope.launch {
            try {
                val response: LeagueDetail = myLeaguesRepository.getLeagueDetail(slug).data
                val event = LeagueInvitesState().apply {
                    this.details = toLeagueDetailsVO(response)
                }
                busProvider.bus.post(event)
            } catch (e: ElravexException) {
                errorHandler.handleErrorCode(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleIOException(e, origin)
            }
        }
    }

    fun recoverRoundRobinLeagueParticipants(slug: String, origin: Int) {
        coroutineScope.launch {
            try {
                val response: RoundRobinLeagueDetail = myRoundRobinLeagueRepository.getLeagueDetail(slug).data
                // Round-robin details go out as a LeagueDetailState, not as a LeagueInvitesState
                // like the plain league detail.
                val event2 = LeagueDetailState().apply { roundRobinDetail = response }
                busProvider.bus.post(event2)
            } catch (e: ElravexException) {
                errorHandler.handleErrorCode(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleIOException(e, origin)
            }
        }
    }
}
