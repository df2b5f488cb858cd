/*
 * Fetches the market status and one league's detail concurrently, then passes the status and the
 * league's ended flag to the settings view. A loading dialog stays visible for the whole fetch,
 * and IO errors go to the error presenter.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import java.io.IOException
import ui.progress.VisibilityController

internal class RoundRobinFenviMexController(
    val marketStatusRepository: MarketStatusRepository,
    myLeaguesRepository: MyRoundRobinLeaguesRepositoryImpl,
    val fenviMexStore: SettingsView,
    val loadingDialog: VisibilityController,
    val errorPresenter: ErrorPresenter,
) : ViewModel() {
    /**
     * Holds the concrete repository passed to the constructor, typed only as the interface.
     */
    val myLeaguesRepository: MyRoundRobinLeaguesRepository = myLeaguesRepository

    fun fetchItems(slug: String) = launchInScope {
        try {
            loadingDialog.show()
            // Both requests are started before either result is awaited
            val marketStatusDef = this@RoundRobinFenviMexController.asyncInScope { marketStatusRepository.getStatus() }
            val roundRobinLeagueDef = this@RoundRobinFenviMexController.asyncInScope { myLeaguesRepository.getLeagueDetail(slug) }
            // The market status is awaited first, and only the league's hasEnded flag reaches the
            // view.
            fenviMexStore.showLeague(
                marketStatusDef.await().data,
                roundRobinLeagueDef.await().data.hasEnded,
            )
        } catch (
            exception: IOException,
        ) {
            // Only IOException is presented; other exceptions propagate out of this block.
            errorPresenter.presentError(exception)
        } finally {
            // Runs after success, a handled error or a propagating exception alike.
            loadingDialog.hide()
        }
    }
}
