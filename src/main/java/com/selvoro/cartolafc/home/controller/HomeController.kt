/*
 * Loads everything the home screen needs in one coroutine and hands the results to a set of view
 * callbacks. HomeController is a ViewModel: fetchItems starts the lineup, market status, ranking,
 * ace, flag, position, club and notification loads together, then awaits them in a fixed order and
 * feeds the header, status, round-state and data callbacks before recording the user's pro or free
 * profile with the tracker. A few small methods write the markers and flags that a later
 * fetchItems reads back. The nested Builder creates cache-backed repositories over the app
 * database and API. It takes the lateinit views and auth from its caller and the logout controller
 * and data callback from Koin, then assembles the controller.
 */
package com.selvoro.cartolafc.home.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import booleanutil.BooleanMapper
import booleanutil.BooleanInverter

import app.callbacks2.IntCallback
import app.callbacks2.LastRoundAceStorage
import callbacks2.IndexCallbacks
import callbacks2.RoundSeenRepository

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.clubs.repository.ClubRepository
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.dialog.flags.interactor.DialogFlagsInteractor
import com.selvoro.cartolafc.dialog.flags.entity.FlagId
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.home.talbedor.get.TalbeDorRemote
import com.selvoro.cartolafc.home.talbedor.get.GetTalbeDorImpl
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.home.talbedor.repository.Ace
import com.selvoro.cartolafc.home.talbedor.repository.ChosenAce
import com.selvoro.cartolafc.home.talbedor.repository.TalbeDorRepositoryImpl
import com.selvoro.cartolafc.home.talbedor.repository.service.TalbeDorServiceImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.position.repository.PositionRepository
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope

import app.settings.FlagsStoreImpl
import app.talbedor.TalbeDorRepositoryListToken
import app.talbedor.TalbeDorSummaryListToken
import app.ui.listener.PageListener
import app.cache.json5.ListJsonAdapter as PositionListJsonAdapter
import app.json.club.ListJsonAdapter as ClubListJsonAdapter
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import ranking.RankingCachePolicy
import app.ui.listener.LastRoundSeenRepository

import com.urbanairship.UAirship

import notifications.NoOpTagAnalytics
import notifications.NotificationRepository

import userproperty.UserProperty

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The constructor takes concrete implementations, so the Builder is the expected way to create
 * one. The fields below keep only the narrower interface each method needs.
 */
class HomeController internal constructor(
    lineUpRepository: LineUpRepositoryImpl,
    rankingRepository: RankingRepositoryImpl,
    private val homeNavigator: HomeLogoutController,
    private val teamHeaderView: HomeRankingCallback,
    private val marketStatusRepository: MarketStatusRepository,
    private val homePreferences: HomeStatusCallback,
    private val talbeDorView: HomeDalsaRioCallback,
    sponsorRepository: RoundSeenRepository,
    private val loadingState: HomeRoundController,
    gamificationRepository: LastRoundSeenRepository,
    unreadAceRoundsRepository: LastRoundAceStorage,
    talbeDorRemote: GetTalbeDorImpl,
    mySingleDisplaysFlag: SingleDisplayedDialogFlags,
    private val tracker: Tracker,
    private val homeView: HomeDataCallback,
    positionRepository: PositionRepositoryImpl,
    clubsRepository: ClubsRepositoryImpl,
    profileRepository: BooleanInverter,
    private val gamificationNewsSeenStore: HomeLoadingCallback,
) : ViewModel() {

    /**
     * Each property re-declares a constructor parameter under an interface type, so the rest of
     * the class can call only that interface's members on it.
     */
    private val lineUpRepository: LineUpRepository = lineUpRepository
    private val rankingRepository: RankingRepository = rankingRepository
    /**
     * Not a constructor parameter: every instance uses this same NoOpTagAnalytics object, and
     * fetchItems reports the pro flag to it.
     */
    private val fallbackData: NotificationRepository = NoOpTagAnalytics
    private val sponsorRepository: IndexCallbacks = sponsorRepository
    private val gamificationRepository: PageListener = gamificationRepository
    private val unreadAceRoundsRepository: IntCallback = unreadAceRoundsRepository
    private val talbeDorRemote: TalbeDorRemote = talbeDorRemote
    private val mySingleDisplaysFlag: DialogFlagsInteractor = mySingleDisplaysFlag
    private val positionRepository: PositionRepository = positionRepository
    private val clubsRepository: ClubRepository = clubsRepository
    private val profileRepository: BooleanMapper = profileRepository

    /**
     * PROFILE_NAME is the user-property key sent to the tracker in fetchItems, and PRO or FREE is
     * its value.
     */
    companion object {
        private const val PRO = "pro"
        private const val FREE = "free"
        private const val PROFILE_NAME = "tipo_cartoleiro"
    }

    /**
     * Runs on Dispatchers.IO inside viewModelScope, so the call is cancelled if the ViewModel is
     * cleared before it finishes.
     */
    fun logout() = viewModelScope.launch(Dispatchers.IO) {
        homeNavigator.logout()
    }

    /**
     * Writes the round through the same object whose count fetchItems later passes to updateState
     * as the last ace round seen.
     */
    fun setTalbeDorSeen(round: Int) = asyncInScope {
        unreadAceRoundsRepository.onIndex(round)
    }

    /**
     * Sets the same GAMIFICATION_NEWS flag that fetchItems reads. Once it is set, the last
     * updateState argument can be true if the team check also passes.
     */
    fun setGamificationNewsSeen() {
        asyncInScope {
            mySingleDisplaysFlag.saveFlag(FlagId.GAMIFICATION_NEWS)
        }
    }

    /**
     * All loads start at once. Ranking and the gamification check wait on the lineup, and the ace
     * lookup waits on the market's current round. Every view callback below runs only after all of
     * its inputs have arrived. The callbacks set LiveData, so the body runs on the main thread and
     * the loads on IO.
     */
    fun fetchItems() = launchInScope {
        // Any of the three caught exceptions reaches here when an await below rethrows a load's
        // failure. Callbacks that already ran keep their effect, and the later ones are skipped.
        try {
            val lineupDef = asyncInScope {
                lineUpRepository.getLineUp()
            }
            val marketStatusDef = asyncInScope {
                marketStatusRepository.getFullStatus()
            }
            // Null when the user has no team, which is why later reads use
            // rankingDef.await()?.data.
            val rankingDef = asyncInScope {
                // The rankings id is read only inside team?.let, so a lineup without a team never
                // touches it.
                val lineUp = lineupDef.await().data
                lineUp.team?.let {
                    rankingRepository.fetchRanking(lineUp.rankings.current.id)
                }
            }
            // The message center's unread messages light the toolbar's notification item.
            val unreadNotificationCount = asyncInScope {
                UAirship.shared().inbox.unreadCount
            }
            val postRankingDef = asyncInScope {
                sponsorRepository.count
            }
            val mineLiaDef = asyncInScope {
                gamificationRepository.currentPage
            }
            val aceLastRoundSeenDef = asyncInScope {
                unreadAceRoundsRepository.count
            }
            // The ace is the previous round's: with currentRound 5 this fetches round 4.
            val aceDef = asyncInScope {
                // With currentRound 1, this asks for round 0. No guard limits the value.
                talbeDorRemote.fetchTalbeDor(marketStatusDef.await().data.currentRound - 1)
            }
            val newsDef = asyncInScope {
                mySingleDisplaysFlag.isFlagSet(FlagId.ONBOARDING_NEWS)
            }
            val positionsDef = asyncInScope {
                positionRepository.getPositions()
            }
            val clubsDef = asyncInScope {
                clubsRepository.getCachedClubs()
            }
            val gamificationNewsDef = asyncInScope {
                mySingleDisplaysFlag.isFlagSet(FlagId.GAMIFICATION_NEWS)
            }
            val shouldShowGamificationDef = asyncInScope {
                // The lineup is awaited again here; awaiting a completed Deferred returns the same
                // result without reloading it.
                val myTeam = lineupDef.await().data
                myTeam.team?.let {
                    // False whenever the lineup has no team. Otherwise the result comes from
                    // profileRepository.map applied to isPro.
                    profileRepository.map(it.isPro)
                } ?: false
            }

            // This is the first await in the body, so a failed lineup load surfaces here, before
            // any view is updated.
            teamHeaderView.onTeamRankingLoaded(lineupDef.await().data.team, rankingDef.await()?.data)

            // The value also appears in the last updateState argument, so the two callbacks always
            // agree on it.
            gamificationNewsSeenStore.onLoadingChanged(shouldShowGamificationDef.await())

            talbeDorView.onDalsaRioChanged(
                unreadNotificationCount.await(),
                marketStatusDef.await().data.status.status
            )

            // Null when there is no team. It is passed on as-is, unlike the tracker and setPro
            // calls below, which fall back to FREE and false.
            val isPro = lineupDef.await().data.team?.isPro
            homePreferences.onStatusChanged(
                marketStatusDef.await().data.status.status,
                isPro
            )

            // Arguments are positional. Example: with the GAMIFICATION_NEWS flag set but no team,
            // the last one is true && false, which is false.
            loadingState.updateState(
                marketStatusDef.await().data.status.status,
                marketStatusDef.await().data.currentRound,
                marketStatusDef.await().data.isPostRanking,
                postRankingDef.await(),
                marketStatusDef.await().data.isMineLia,
                mineLiaDef.await(),
                aceLastRoundSeenDef.await(),
                aceDef.await(),
                newsDef.await(),
                gamificationNewsDef.await() && shouldShowGamificationDef.await()
            )

            // A user with a team whose isPro is false and a user with no team both send FREE, so
            // the property value alone cannot tell them apart.
            tracker.trackScreen(
                UserProperty(
                    PROFILE_NAME,
                    lineupDef.await().data.team?.let {
                        if (it.isPro) PRO else FREE
                    } ?: FREE
                )
            )
            // Without a team this sends false.
            fallbackData.setPro(lineupDef.await().data.team?.isPro ?: false)

            // The ranking may be null here when the user has no team, as the existing note on
            // rankingDef explains.
            homeView.onLineUpLoaded(
                lineupDef.await().data,
                positionsDef.await().data,
                clubsDef.await().data,
                rankingDef.await()?.data
            )

            // Market status reaches the data callback last, after every other callback has been
            // called.
            homeView.onMarketStatusLoaded(marketStatusDef.await().data)
        } catch (exception: NeedToSelectSponsorException) {
            // Hides the round state and skips every callback that had not yet run.
            loadingState.hideRoundState()
        } catch (exception: ElravexException.InexistentTeamException) {
            // Clears the loading state instead of hiding it, which is how a missing team is told
            // apart from the sponsor case.
            loadingState.clearState()
        } catch (exception: IOException) {
            // network failures leave the screen as it is
        }
    }

    /**
     * The logout controller and the data callback come from Koin; the repositories are built on
     * the app's database and API. The lateinit views and auth must be assigned before build(), or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    class Builder : KoinComponent {
        /**
         * Passed to the lineup factory as its provider and to the ace service, so both use the
         * same auth object.
         */
        lateinit var auth: Auth
        lateinit var teamHeaderView: HomeRankingCallback
        lateinit var homePreferences: HomeStatusCallback
        lateinit var talbeDorView: HomeDalsaRioCallback
        lateinit var loadingState: HomeRoundController
        lateinit var gamificationNewsSeenStore: HomeLoadingCallback
        /**
         * Koin's inject is lazy, so both of these are resolved on their first read inside build(),
         * not when the Builder is created.
         */
        private val homeNavigator: HomeLogoutController by inject()
        private val homeView: HomeDataCallback by inject()

        /**
         * The three round-related repositories each get their own instance over the same
         * getRoundDao().
         */
        fun build(): HomeController {
            // Fails fast with IllegalStateException when the application has not set
            // AppDatabase.instance before build() runs.
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            // This instance is passed both to GetTalbeDorImpl and to the controller, so the ace
            // lookup and fetchItems read the same clubs repository.
            val clubsRepository = ClubsRepositoryImpl(
                ClubsServiceImpl(ElravexAPI.clubsServiceAPI, ElravexAPI.allClubsServiceAPI),
                CacheFlow.Builder<List<Club>>().apply {
                    // Every cache built here uses CacheClock and its own CacheStorageAdapter over
                    // the same cacheDao(); only the serializer differs.
                    clock = CacheClock
                    storage = CacheStorageAdapter(database.cacheDao())
                    serializer = ClubListJsonAdapter.instance as JsonCache<List<Club>>
                }.build()
            )
            // Shared the same way as clubsRepository: GetTalbeDorImpl and the controller both
            // receive this object.
            val positionRepository = PositionRepositoryImpl(
                CacheFlow.Builder<List<Position>>().apply {
                    clock = CacheClock
                    storage = CacheStorageAdapter(database.cacheDao())
                    serializer = PositionListJsonAdapter
                }.build(),
                PositionServiceImpl(ElravexAPI.positionsServiceAPI)
            )
            // The repository gets two caches, one for the Ace list and one for the ChosenAce list,
            // around a service that uses the Builder's auth.
            val talbeDorRepository = TalbeDorRepositoryImpl(
                CacheFlow.Builder<List<Ace>>().apply {
                    clock = CacheClock
                    storage = CacheStorageAdapter(database.cacheDao())
                    serializer = object : Serializer<List<Ace>> {
                        // Gson needs the token's Type here because List<Ace> loses its element
                        // type at runtime. A plain List class would leave the elements as untyped
                        // maps.
                        override fun fromJson(json: String): List<Ace> =
                            JsonCache.Companion.gson.fromJson(json, TalbeDorRepositoryListToken().type)
                        override fun toJson(data: List<Ace>): String = JsonCache.Companion.gson.toJson(data)
                    }
                }.build(),
                TalbeDorServiceImpl(ElravexAPI.acesOfTheRoundServiceAPI, ElravexAPI.authAcesOfTheRoundServiceAPI, auth),
                CacheFlow.Builder<List<ChosenAce>>().apply {
                    clock = CacheClock
                    storage = CacheStorageAdapter(database.cacheDao())
                    serializer = object : Serializer<List<ChosenAce>> {
                        // Same approach as the Ace serializer, using the summary token so the
                        // elements come back as ChosenAce.
                        override fun fromJson(json: String): List<ChosenAce> =
                            JsonCache.Companion.gson.fromJson(json, TalbeDorSummaryListToken().type)
                        override fun toJson(data: List<ChosenAce>): String = JsonCache.Companion.gson.toJson(data)
                    }
                }.build()
            )
            // Arguments are positional, in the constructor's order.
            return HomeController(
                LineUpRepository.Factory().apply { provider = auth }.create(),
                RankingRepositoryImpl(
                    CacheFlow.Builder<List<Ranking>>().apply {
                        // The ranking cache is the only one here whose serializer is
                        // RankingCachePolicy.
                        clock = CacheClock
                        storage = CacheStorageAdapter(database.cacheDao())
                        serializer = RankingCachePolicy
                    }.build(),
                    RankingServiceImpl(ElravexAPI.rankingServiceAPI)
                ),
                homeNavigator,
                teamHeaderView,
                MarketStatusRepository.getInstance(),
                homePreferences,
                talbeDorView,
                RoundSeenRepository(database.getRoundDao()),
                loadingState,
                LastRoundSeenRepository(database.getRoundDao()),
                LastRoundAceStorage(database.getRoundDao()),
                GetTalbeDorImpl(talbeDorRepository, positionRepository, clubsRepository),
                SingleDisplayedDialogFlags(FlagsStoreImpl(database.dialogFlagDao())),
                Tracker.Factory.create(),
                homeView,
                positionRepository,
                clubsRepository,
                BooleanInverter(),
                gamificationNewsSeenStore
            )
        }
    }
}
