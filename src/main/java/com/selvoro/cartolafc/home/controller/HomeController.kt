package com.selvoro.cartolafc.home.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import booleanutil.BooleanMapper
import booleanutil.BooleanMapperImpl

import app.callbacks2.IntCallback
import callbacks.IntCallbackImpl
import callbacks2.IndexCallbacks
import callbacks2.IndexCallbacksImpl

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.clubs.repository.ClubRepository
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.dialog.flags.interactor.DialogFlagsInteractor
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.home.talbedor.get.TalbeDorRemote
import com.selvoro.cartolafc.home.talbedor.get.GetTalbeDorImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.position.repository.PositionRepository
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope

import app.ui.listener.PageListener
import listener.PageListenerImpl

import tagging.NoOpTagAnalytics
import tagging.NotificationRepository

import tracking.UserProperty

import java.io.IOException

import kotlinx.coroutines.Y_2
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Takes concrete implementations and keeps each one only through its interface in the fields
 * below, so the rest of the class depends on interfaces alone.
 */
class HomeController(
    lineUpRepository: LineUpRepositoryImpl,
    rankingRepository: RankingRepositoryImpl,
    private val homeNavigator: HomeLogoutController,
    private val teamHeaderView: HomeRankingCallback,
    private val marketStatusRepository: MarketStatusRepository,
    private val homePreferences: HomeStatusCallback,
    private val talbeDorView: HomeDalsaRioCallback,
    sponsorRepository: IndexCallbacksImpl,
    private val loadingState: HomeRoundController,
    gamificationRepository: PageListenerImpl,
    unreadAceRoundsRepository: IntCallbackImpl,
    talbeDorRemote: GetTalbeDorImpl,
    mySingleDisplaysFlag: SingleDisplayedDialogFlags,
    private val tracker: Tracker,
    private val homeView: HomeDataCallback,
    positionRepository: PositionRepositoryImpl,
    clubsRepository: ClubsRepositoryImpl,
    profileRepository: BooleanMapperImpl,
    private val gamificationNewsSeenStore: HomeLoadingCallback,
) : ViewModel() {

    private val lineUpRepository: LineUpRepository = lineUpRepository
    private val rankingRepository: RankingRepository = rankingRepository
    /**
     * Always the NoOpTagAnalytics object, never a constructor argument, so it cannot be swapped
     * for another implementation.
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

    companion object {
        private const val PRO = "pro"
        private const val FREE = "free"
        /**
         * User property key sent with the screen view; its value is PRO or FREE.
         */
        private const val PROFILE_NAME = "tipo_cartoleiro"
    }

    fun logout() = viewModelScope.launch(Y_2.c) {
        homeNavigator.handleSignOut()
    }

    /**
     * Returns the asyncInScope handle, so a caller can wait for the round to be stored.
     */
    fun setTalbeDorSeen(round: Int) = asyncInScope {
        talbeDorRemote.setTalbeDorSeen(round)
    }

    fun setGamificationNewsSeen() {
        asyncInScope {
            gamificationRepository.setSeen()
        }
    }

    /**
     * All loads start at once. Ranking and the gamification check wait on the lineup, and the ace
     * lookup waits on the market's current round. Every view callback below runs only after all of
     * its inputs have arrived.
     */
    fun fetchItems() = asyncInScope {
        try {
            // Awaited several times below. Each later await reads this same handle rather than
            // starting a new load.
            val lineupDef = launchInScope {
                lineUpRepository.getLineUp(true)
            }
            val marketStatusDef = launchInScope {
                marketStatusRepository.getMarketStatus(true)
            }
            // Null when the user has no team, which is why later reads use
            // rankingDef.await()?.value.
            val rankingDef = launchInScope {
                lineupDef.await().value.team?.let {
                    rankingRepository.getRanking(it.id, true)
                }
            }
            val unreadNotificationCount = launchInScope {
                unreadAceRoundsRepository.get()
            }
            val postRankingDef = launchInScope {
                sponsorRepository.getPostRanking()
            }
            val mineLiaDef = launchInScope {
                sponsorRepository.getMineLia()
            }
            val aceLastRoundSeenDef = launchInScope {
                mySingleDisplaysFlag.getAceLastRoundSeen()
            }
            val aceDef = launchInScope {
                talbeDorRemote.getTalbeDor(marketStatusDef.await().value.currentRound)
            }
            val newsDef = launchInScope {
                talbeDorRemote.hasNews()
            }
            val positionsDef = launchInScope {
                positionRepository.get(true)
            }
            val clubsDef = launchInScope {
                clubsRepository.get(true)
            }
            val gamificationNewsDef = launchInScope {
                gamificationRepository.isSeen()
            }
            // False when there is no team, so the profile check runs only for an existing team.
            val shouldShowGamificationDef = launchInScope {
                val myTeam = lineupDef.await().value
                myTeam.team?.let {
                    profileRepository.invoke(it.id, it.subscribed)
                } ?: false
            }

            // An exception from any await skips every callback after that point. The catch blocks
            // at the end decide what the screen shows instead.
            teamHeaderView.onTeamRankingLoaded(lineupDef.await().value.team, rankingDef.await()?.value)

            gamificationNewsSeenStore.onLoadingChanged(shouldShowGamificationDef.await())

            talbeDorView.onDalsaRioChanged(
                unreadNotificationCount.await(),
                marketStatusDef.await().value.status.value
            )

            val isPro = lineupDef.await().value.team?.isPro
            homePreferences.onStatusChanged(
                marketStatusDef.await().value.status.value,
                isPro
            )

            loadingState.loadRound(
                marketStatusDef.await().value.status.value,
                marketStatusDef.await().value.currentRound,
                marketStatusDef.await().value.isPostRanking,
                postRankingDef.await(),
                marketStatusDef.await().value.isMineLia,
                mineLiaDef.await(),
                aceLastRoundSeenDef.await(),
                aceDef.await(),
                newsDef.await(),
                gamificationNewsDef.await() && shouldShowGamificationDef.await()
            )

            tracker.trackScreen(
                UserProperty(
                    PROFILE_NAME,
                    lineupDef.await().value.team?.let {
                        // With no team, the property falls back to FREE.
                        if (it.isPro) PRO else FREE
                    } ?: FREE
                )
            )
            // With no team, setPro receives false, matching the FREE fallback above.
            fallbackData.setPro(lineupDef.await().value.team?.isPro ?: false)

            homeView.onDataLoaded(
                lineupDef.await().value,
                positionsDef.await().value,
                clubsDef.await().value,
                rankingDef.await()?.value
            )

            homeView.onMarketStatusLoaded(marketStatusDef.await().value)
        } catch (exception: NeedToSelectSponsorException) {
            loadingState.hideRoundState()
        } catch (exception: ElravexException.InexistentTeamException) {
            loadingState.clearState()
        } catch (exception: IOException) {
            // network failures leave the screen as it is
        }
    }

    /**
     * The repositories come from Koin. The lateinit views and auth must be assigned before they
     * are read, or Kotlin throws UninitializedPropertyAccessException.
     */
    class Builder : KoinComponent {
        private val lineUpRepository: LineUpRepositoryImpl by inject()
        lateinit var auth: Auth
        lateinit var teamHeaderView: HomeRankingCallback
        lateinit var homePreferences: HomeStatusCallback
        lateinit var talbeDorView: HomeDalsaRioCallback
        lateinit var loadingState: HomeRoundController
        lateinit var gamificationNewsSeenStore: HomeLoadingCallback
        private val rankingRepository: RankingRepositoryImpl by inject()
    }
}
