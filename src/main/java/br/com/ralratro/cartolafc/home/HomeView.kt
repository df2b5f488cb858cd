package br.com.ralratro.cartolafc.home

import app.league.events2.MarketStatusTypeResult
import br.com.ralratro.cartolafc.model.entities.TeamVO
import com.selvoro.cartolafc.ranking.Ranking

/**
 * The home screen as its presenter sees it: the drawer and its header, the bottom bar, the tabs and the
 * post-round checks.
 */
interface HomeView {
    fun setupDrawer()
    fun setupNavigationHeader(teamVO: TeamVO?, ranking: Ranking?)
    fun selectMenuItem(itemId: Int)
    fun manageMenuItemsVisibility()
    fun onMarketStatusUpdated(update: MarketStatusTypeResult?)
    fun setTornezoCenterVisible(visible: Boolean)
    fun showLineUp()
    fun hideHeader()
    fun hideRegulationErrorAlert()
    fun checkPostRankingRedirect()
    fun postDelayedCheck()
}
