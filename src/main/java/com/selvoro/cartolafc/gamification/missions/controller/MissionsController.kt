/*
 * Loads the gamification missions screen by fetching missions, regulation, progress, rewards,
 * redeems and a feedback flag concurrently, then handing each result to its own callback.
 * fetchItems is the central path: participate reloads through it after accepting the regulation,
 * while redeem only refreshes redeems and feedbackSent only stores the feedback flag. The
 * IOException handlers route errors to the shared ErrorPresenter, and the loading view is shown
 * and hidden around each fetchItems run.
 */
package com.selvoro.cartolafc.gamification.missions.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.entity.FlagId
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepositoryImpl
import com.selvoro.cartolafc.gamification.domain.redeem.repository.RedeemRepositoryImpl
import com.selvoro.cartolafc.gamification.domain.reward.repository.RewardRepositoryImpl
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import progress.ProgressRepositoryAdapter
import ui.progress.VisibilityController
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class MissionsController(
    private val errorPresenter: ErrorPresenter,
    private val loadingView: VisibilityController,
    private val missionRepository: MissionRepositoryImpl,
    private val progressLoader: ProgressRepositoryAdapter,
    private val missionsDataCallback: MissionsDataCallback,
    private val rewardRepository: RewardRepositoryImpl,
    private val missionDetailCallback: MissionDetailCallback,
    private val regulationRepository: RegulationRepositoryImpl,
    private val missionsEventCallback: MissionsEventCallback,
    private val missionsSummaryCallback: MissionsSummaryCallback,
    private val redeemRepository: RedeemRepositoryImpl,
    private val dialogFlags: SingleDisplayedDialogFlags,
    private val visibilityCallback: MissionsVisibilityCallback
) : ViewModel() {

    fun fetchItems() = launchInScope {
        try {
            // Any previous error is cleared before the new load, so a retry does not leave a stale
            // error on screen.
            loadingView.show()
            errorPresenter.hideError()

            val missionsDeferred = asyncInScope { missionRepository.fetchMissions() }
            // The regulation is requested for the service id that comes with the missions.
            val regulationDeferred = asyncInScope { regulationRepository.getRegulation(missionsDeferred.await().data.serviceId) }
            // These requests start without waiting on each other, unlike the regulation request,
            // which cannot start its network call until the missions result is available.
            val progressDeferred = asyncInScope { progressLoader.loadProgress() }
            val rewardsDeferred = asyncInScope { rewardRepository.fetchRewards() }
            val redeemDeferred = asyncInScope { redeemRepository.fetchRedeems() }
            val feedbackDeferred = asyncInScope { dialogFlags.isFlagSet(FlagId.GAMIFICATION_SHOW_FEEDBACK) }

            // Results are awaited in a fixed order, and each callback fires as soon as its data is
            // ready. If a later await throws, the earlier callbacks have already run and the later
            // ones are skipped.
            val missionsResponse = missionsDeferred.await()
            val missionsData = missionsResponse.data
            val progress = progressDeferred.await()
            val regulation = regulationDeferred.await()
            missionsDataCallback.onMissionsLoaded(missionsData.missions, progress, regulation.data)
            val rewardsData = rewardsDeferred.await()
            missionDetailCallback.onDetailLoaded(rewardsData.data, missionsData.missions)
            // The regulation reaches two consumers: the missions list above and the event callback
            // here, which runs only after the rewards have also loaded.
            missionsEventCallback.onRegulationReceived(regulation.data)
            val redeemData = redeemDeferred.await()
            missionsSummaryCallback.onSummaryLoaded(redeemData.data)
            val shouldShowSurvey = feedbackDeferred.await()
            visibilityCallback.onVisibilityChanged(shouldShowSurvey)
        } catch (invalidTableException: IOException) {
            errorPresenter.presentError(invalidTableException)
        } finally {
            loadingView.hide()
        }
    }

    fun feedbackSent() {
        launchInScope {
            // fetchItems later reads this same flag and passes its value to the visibility
            // callback.
            dialogFlags.saveFlag(FlagId.GAMIFICATION_SHOW_FEEDBACK)
        }
    }

    fun participate(): Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
        try {
            // Missions are fetched here only to get the service id to accept. The reload below
            // fetches them again.
            val missions = missionRepository.fetchMissions()
            regulationRepository.accept(missions.data.serviceId)
            // Waiting on the reload job means true is returned only after the screen data has been
            // refreshed. An IOException during the reload is presented inside fetchItems, so it
            // does not make this result false.
            fetchItems().join()
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        }
    }

    fun redeem(): Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
        try {
            redeemRepository.refreshRedeems()
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        }
    }

    /**
     * Every field is nullable and defaults to null. It holds views, callbacks and an Auth, but no
     * repositories or dialog flags.
     */
    internal class Builder(
        var errorView: ErrorPresenter? = null,
        var loadingView: VisibilityController? = null,
        var authSession: Auth? = null,
        var missionsAssembler: MissionsDataCallback? = null,
        var rewardsPresenter: MissionDetailCallback? = null,
        var regulationPresenter: MissionsEventCallback? = null,
        var progressPresenter: MissionsSummaryCallback? = null,
        var feedbackPresenter: MissionsVisibilityCallback? = null
    )
}
