package com.selvoro.cartolafc.dashboard.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.survey.domain.SurveyTargeting
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import java.io.IOException
import kotlinx.coroutines.Job
import app.competitions.model.MarketStatus
import app.survey.targeting.TargetingListener
import app.callbacks.TrackingSink

// fetchItems loads the market status, the user's line-up, the clubs and the sponsors in parallel,
// dispatches on the market status and reports the team's club and sponsor names to the view.
internal class DashboardController(
        private val matchesRepository: MatchRepository,
        private val myLeaguesRepository: LeagueRepository,
        private val rankingRepository: RankingRepository,
        private val openMarket: LineUpOpenMarket,
        private val view: TrackingSink,
        private val errorPresenter: ErrorPresenter,
        private val bannerBinder: ValsavioListener,
        private val survey: SurveyTargeting,
        private val targetingHandler: TargetingListener
) : ViewModel() {

    fun fetchItems(): Job = asyncInScope {
        try {
            // Clears any earlier error before a new load starts.
            errorPresenter.hideError()

            // All four requests start before anything is awaited, so the line-up, clubs and
            // sponsors load while the market status is still pending.
            val marketStatusDef = launchInScope { fetchMarketStatus(this@DashboardController) }
            val lineUpDef = launchInScope { fetchLineUp(this@DashboardController) }
            val allClubsDef = launchInScope { fetchAllClubs(this@DashboardController) }
            val sponsorsDef = launchInScope { fetchSponsors(this@DashboardController) }

            // Statuses other than these three leave the dashboard untouched, but the club and
            // sponsor names below are still reported.
            when ((marketStatusDef.await().data as MarketStatus).status.status) {
                StatusEnum.GAME_OVER -> loadDashboard(marketStatusDef, lineUpDef)
                StatusEnum.CLOSED -> refreshDashboard(marketStatusDef, lineUpDef)
                StatusEnum.OPEN -> showOpenMarket(marketStatusDef, lineUpDef)
                else -> {}
            }

            // With no team in the line-up no club matches, so the name is null; the first club
            // with the team's clubId wins.
            val userClubName: String? = allClubsDef.await().data.firstOrNull { club ->
                lineUpDef.await().data.team?.let { it.clubId == club.id } ?: false
            }?.name

            // A team without a shirt gives null for both sponsor names.
            val armSponsorName: String? = sponsorsDef.await().data.firstOrNull { sponsor ->
                lineUpDef.await().data.team?.let { it.shirt?.let { it.sponsorIdArm == sponsor.id } } ?: false
            }?.sponsorName

            val chestSponsorName: String? = sponsorsDef.await().data.firstOrNull { sponsor ->
                lineUpDef.await().data.team?.let { it.shirt?.let { it.sponsorIdChest == sponsor.id } } ?: false
            }?.sponsorName

            // A missing team reports null here, not false.
            val isPro: Boolean? = lineUpDef.await().data.team?.isPro

            view.sendEvent(
                    clubName = userClubName,
                    sponsorChestName = chestSponsorName,
                    sponsorArmName = armSponsorName,
                    isPro = isPro
            )
        } catch (e: IOException) {
            // Only IOException is presented; other exceptions from the awaits or the cast above
            // propagate out of this block.
            errorPresenter.presentError(e)
        }
    }

}
