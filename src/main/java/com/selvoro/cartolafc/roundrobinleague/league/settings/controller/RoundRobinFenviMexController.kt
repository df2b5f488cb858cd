package com.selvoro.cartolafc.roundrobinleague.league.settings.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl
import com.selvoro.core.CoroutineHelper
import errors.ErrorPresenter
import java.io.IOException
import loading.LoadingView
import misario.MisaRioTabConfigurator

internal class RoundRobinFenviMexController(
    val marketStatusRepository: MarketStatusRepository,
    myLeaguesRepository: MyRoundRobinLeaguesRepositoryImpl,
    val fenviMexStore: MisaRioTabConfigurator,
    val loadingDialog: LoadingView,
    val errorPresenter: ErrorPresenter,
) : ViewModel() {
    /**
     * Exposes the implementation only through the interface type.
     */
    val myLeaguesRepository: MyRoundRobinLeaguesRepository = myLeaguesRepository

    fun fetchItems(slug: String) = CoroutineHelper.launch(this) {
        try {
            loadingDialog.show()
            // Both requests are started before either result is awaited
            val marketStatusDef = CoroutineHelper.async(this@RoundRobinFenviMexController) { marketStatusRepository.getMarketStatus() }
            val roundRobinLeagueDef = CoroutineHelper.async(this@RoundRobinFenviMexController) { myLeaguesRepository.getLeague(slug) }
            // Reached only when both awaits return, so configure never sees a partial result.
            fenviMexStore.configure(
                marketStatus = marketStatusDef.await().value,
                roundRobinFenviMex = roundRobinLeagueDef.await().value.settings,
            )
        } catch (
            exception: IOException,
        ) {
            // Only IOException is presented here; any other exception skips this and propagates
            // after the finally block.
            errorPresenter.presentError(exception)
        } finally {
            // Runs on success, after an IOException and when any other exception escapes, so the
            // loading dialog is always hidden.
            loadingDialog.hide()
        }
    }
}
