/*
 * Decides whether the league recommendation snackbar is shown. The Builder gives every repository
 * except the market status one the same auth. fetchItems starts all reads in parallel. If the
 * market round has changed since the last saved round, it resets the stored recommendation state.
 * It then hides the snackbar when there are no cached league ids or the alert was already clicked;
 * otherwise it filters the cached leagues and shows the snackbar only if the items factory returns
 * a result. onClickAlertView sets the flag that hides the snackbar on later fetches in the same
 * round.
 */
package com.selvoro.cartolafc.leaguerecommendation.controller

import androidx.lifecycle.i0_2
import com.selvoro.cartolafc.auth.AuthRepository
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.leaguerecommendation.repository.RecommendationLeagueRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.core.async
import com.selvoro.core.launch
import items.RecommendationLeagueItemsFactory
import pro.ProRepository
import snackbar.RecommendationLeagueSnackbarStateHolder

class RecommendationLeagueController(
    private val marketStatusRepository: MarketStatusRepository,
    private val recommendationLeagueRepository: RecommendationLeagueRepository,
    private val proRepository: ProRepository,
    private val leagueInviteRepository: LeagueInviteRepository,
    private val myLeaguesRepository: MyLeaguesRepository,
    private val recommendationLeagueSnackbarStateHolder: RecommendationLeagueSnackbarStateHolder,
    private val myRoundRobinLeaguesRepository: MyRoundRobinLeaguesRepository
) : i0_2() {
    /**
     * Both lateinit properties must be set before build(). Reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    class Builder {
        lateinit var auth: AuthRepository
        lateinit var recommendationLeagueSnackbarStateHolder: RecommendationLeagueSnackbarStateHolder

        fun build(): RecommendationLeagueController {
            return RecommendationLeagueController(
                marketStatusRepository = MarketStatusRepository.create(),
                recommendationLeagueRepository = RecommendationLeagueRepository.Builder().also {
                    it.auth = auth
                }.build(),
                proRepository = ProRepository.Builder().also {
                    it.auth = auth
                }.build(),
                leagueInviteRepository = LeagueInviteRepository.Builder().also {
                    it.auth = auth
                }.build(),
                myLeaguesRepository = MyLeaguesRepository.Builder().also {
                    it.auth = auth
                }.build(),
                recommendationLeagueSnackbarStateHolder = recommendationLeagueSnackbarStateHolder,
                myRoundRobinLeaguesRepository = MyRoundRobinLeaguesRepository.Builder().also {
                    it.auth = auth
                }.build()
            )
        }
    }

    fun fetchItems() = launch {
        // Any exception from these calls is swallowed, so the snackbar keeps whatever visibility
        // it had before.
        try {
            val recommendationLeaguesDef = async { recommendationLeagueRepository.getCachedIds() }
            val lastRoundSavedDef = async { recommendationLeagueRepository.getLastRoundRecommended() }
            val marketStatusDef = async { marketStatusRepository.getMarketStatus() }
            val proDef = async { proRepository.getPro() }
            val leagueInviteDef = async { leagueInviteRepository.getLeagueInvite() }
            val myLeaguesDef = async { myLeaguesRepository.getMyLeagues() }
            val myRoundRobinLeaguesDef =
                async { myRoundRobinLeaguesRepository.getMyRoundRobinLeagues() }

            // The round is awaited first because it decides whether stored state is reset before
            // the alert flag is read.
            val round = marketStatusDef.await().value.round

            val lastRoundSaved = lastRoundSavedDef.await()

            // For example, if the saved round is 5 and the market reports 6, the recommended
            // leagues and click flag are cleared and 6 is stored. A second fetch in round 6 then
            // skips this step.
            if (lastRoundSaved != round) {
                clearDatabase(round)
            }

            // This read starts only after the possible reset, so in a new round it sees the flag
            // just disabled by clearDatabase.
            val alreadyClickedViewAlert = async { recommendationLeagueRepository.isClickAlertEnabled() }

            val recommendationLeagues = recommendationLeaguesDef.await().value
            // Both a null and an empty id list hide the snackbar and stop here.
            if (recommendationLeagues.isNullOrEmpty()) {
                recommendationLeagueSnackbarStateHolder.setVisible(false)
                return@launch
            }

            if (alreadyClickedViewAlert.await()) {
                recommendationLeagueSnackbarStateHolder.setVisible(false)
                return@launch
            }

            // Removes which ones have been already recommended
            val recommendationLeagueIds = recommendationLeagues.filterNot { leagueId ->
                recommendationLeagueRepository.isInRecommendedLeagues(leagueId)
            }

            // Ids with no cached league are dropped by mapNotNull.
            val recommendationLeaguesCache =
                recommendationLeagueIds.mapNotNull { leagueId ->
                    recommendationLeagueRepository.getCachedLeague(leagueId)
                }

            // Entries with a null value are dropped along with disabled ones, because null == true
            // is false.
            val enabledRecommendationLeagues =
                recommendationLeaguesCache.filter { it.value?.isEnabled == true }

            val pro = proDef.await()
            val leagueInvite = leagueInviteDef.await()
            // The same deferred was awaited at the start. Awaiting it again returns the same
            // completed result without a new request.
            val marketStatus = marketStatusDef.await()
            val myLeagues = myLeaguesDef.await()
            val myRoundRobinLeagues = myRoundRobinLeaguesDef.await()
            val items = RecommendationLeagueItemsFactory.create(
                pro = pro.isPro,
                leagueInviteValue = leagueInvite.value,
                marketStatusValue = marketStatus.value,
                myLeaguesValue = myLeagues.value,
                myRoundRobinLeaguesValue = myRoundRobinLeagues.value,
                recommendationLeaguesCache = enabledRecommendationLeagues
            )
            // A null result from the factory means nothing to recommend, so the snackbar is
            // hidden.
            recommendationLeagueSnackbarStateHolder.setVisible(items != null)
        } catch (e: Exception) {
            // no op
        }
    }

    /**
     * The round is stored last, after the recommended list and click flag are reset, so later
     * fetches in this round see the cleared state.
     */
    private suspend fun clearDatabase(round: Int) {
        recommendationLeagueRepository.clearRecommendedLeagues()
        recommendationLeagueRepository.disableClickAlert()
        recommendationLeagueRepository.setLastRoundRecommended(round)
    }

    /**
     * Runs in its own coroutine and only records the click. The snackbar itself is hidden on the
     * next fetchItems.
     */
    fun onClickAlertView() {
        launch {
            recommendationLeagueRepository.enableClickAlert()
        }
    }
}
