package com.selvoro.cartolafc.league.detail.classic.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserCheckerImpl
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepositoryImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverviewGeneratorImpl
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepositoryImpl
import com.selvoro.cartolafc.lineup.byround.LineUpByIdImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.CoroutineHelper
import config.Configuration
import app.error2.ErrorPresenter
import features.FeatureFlags
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import loading.LoadingView
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Every async action runs in viewModelScope, so it is cancelled once this ViewModel is cleared.
 */
class LordeTiaController constructor(
    private val myLeaguesRepository: MyLeaguesRepositoryImpl,
    private val router: Router,
    private val leagueRepository: MisaRioTabSelectedListener,
    private val errorPresenter: ErrorPresenter,
    private val loadingView: LoadingView,
    private val stateHolder: StateHolder,
    private val lordeTiaActions: LordeTiaActions,
    private val underAgedUserChecker: UnderAgedUserCheckerImpl,
    private val leagueParticipateRepository: LeagueParticipateRepositoryImpl,
    private val regulationRepository: RegulationRepositoryImpl,
    private val teamRepository: TeamRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository,
    private val leagueInviteRepository: LeagueInviteRepositoryImpl,
    private val eventSource: ImageLoader,
    private val stateStore: StateStore,
    private val lineupStore: LineupStore,
    private val rankingSource: RankingSource,
    private val lineUpByIdRepository: LineUpByIdImpl,
    private val advertisementRepository: AdvertisementRepositoryImpl,
    private val featureFlags: FeatureFlags,
    private val schedulerProvider: SchedulerProvider,
    private val tracker: Tracker,
    private val regulationController: MisaRioPagerAdapter,
    private val editorialSystem: EditorialSystem,
    private val roundOverviewGenerator: RoundOverviewGeneratorImpl
) : ViewModel() {

    private val emptyConfig: ConfigurationSource = Configuration

    /**
     * Returns a Deferred, so callers await it to get the block's result; the work runs on the IO
     * dispatcher.
     */
    fun requestParticipate(leagueOId: String) = viewModelScope.async(Dispatchers.IO) {
        requestParticipateBlock(leagueOId)
}

    fun participateEditorialSystemLeague(leagueOId: String) = viewModelScope.async(Dispatchers.IO) {
        participateEditorialSystemLeagueBlock(leagueOId)
    }

    fun leaveEditorialSystemLeague(leagueOId: String) = viewModelScope.async(Dispatchers.IO) {
        leaveEditorialSystemLeagueBlock(leagueOId)
    }


    fun fetchItems(leagueOId: String, rankType: RankingType?) = CoroutineHelper.launchFetch(this) {
        fetchItemsBlock(rankType, leagueOId)
    }

    fun acceptRegulation(serviceId: Int) {
        CoroutineHelper.launchAction(this) {
            try {
                // Clears any error left from an earlier attempt before the retry shows the loading
                // view.
                errorPresenter.hideError()
                loadingView.show()
                regulationRepository.acceptRegulation(serviceId)
                // Yields true on success and false once an IOException has been shown; other
                // exceptions are not caught here.
                true
            } catch (e: IOException) {
                errorPresenter.presentError(e)
                false
            } finally {
                // Runs on failure as well, so the loading view never stays visible after the
                // request ends.
                loadingView.hide()
            }
        }
    }

    fun rejectRegulation(serviceId: Int) {
        CoroutineHelper.launchAction(this) {
            rejectRegulationBlock(serviceId)
        }
    }

    /**
     * Resolves to true only if both the accept and the league refresh succeed.
     */
    fun acceptInvitation(inviteId: Int) = viewModelScope.async(Dispatchers.IO) {
        try {
            loadingView.show()
            leagueInviteRepository.acceptInvite(inviteId)
            // The refresh comes after the accept. If only the refresh throws IOException, the
            // result is false even though the invite was already accepted.
            myLeaguesRepository.refresh()

            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    fun declineInvitation(inviteId: Int) = viewModelScope.async(Dispatchers.IO) {
        try {
            loadingView.show()
            // Unlike acceptInvitation, this does not refresh the league list.
            leagueInviteRepository.declineInvite(inviteId)

            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    /**
     * Every field starts as null and is assigned by the caller. The tracker is the one exception:
     * Koin injects it lazily on first access.
     */
    class Builder : KoinComponent {
        private val tracker: Tracker by inject()

        var context: Context? = null
        var auth: Auth? = null
        var router: Router? = null
        var eventSource: ImageLoader? = null
        var errorPresenter: ErrorPresenter? = null
        var loadingView: LoadingView? = null
        var schedulerProvider: SchedulerProvider? = null
        var featureFlags: FeatureFlags? = null
        var stateHolder: StateHolder? = null
        var stateStore: StateStore? = null
        var lineupStore: LineupStore? = null
        var leagueRepository: MisaRioTabSelectedListener? = null
        var regulationController: MisaRioPagerAdapter? = null
        var rankingSource: RankingSource? = null
        var editorialSystem: EditorialSystem? = null
        var lordeTiaActions: LordeTiaActions? = null
    }
}
