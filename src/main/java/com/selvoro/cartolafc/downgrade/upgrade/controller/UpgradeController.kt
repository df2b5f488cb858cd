/*
 * A ViewModel that loads leagues from an upgrade service and sends chosen league ids back to it.
 * Both calls start a coroutine through launchInScope, run the service call on Dispatchers.IO and
 * route IOException to errorPresenter. Only fetched items reach upgradeView.showItems; a save
 * updates no view.
 */
package com.selvoro.cartolafc.downgrade.upgrade.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.downgrade.upgrade.service.UpgradeService
import com.selvoro.cartolafc.downgrade.upgrade.service.UpgradeServiceImpl
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class UpgradeController(
    val upgradeView: UpgradeState,
    upgradeService: UpgradeServiceImpl,
    val errorPresenter: ErrorPresenter,
) : ViewModel() {

    /**
     * Exposes the injected implementation only through its UpgradeService interface type.
     */
    val upgradeService: UpgradeService = upgradeService

    /**
     * Holds late-initialized references; reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    class UpgradeControllerDependencies {
        lateinit var upgradeView: UpgradeState
        lateinit var errorPresenter: ErrorPresenter
        lateinit var authSession: Auth
    }

    /**
     * Returns the Job so callers can cancel or await; only IOException reaches errorPresenter,
     * others propagate. The request runs on IO, the view updates on the main thread.
     */
    fun fetchItems(): Job = launchInScope {
        try {
            val items = withContext(Dispatchers.IO) { upgradeService.getLostLeagues() }
            upgradeView.showItems(items)
        } catch (ioException: IOException) {
            errorPresenter.presentError(ioException)
        }
    }

    /**
     * Unlike fetchItems, this returns no Job, so callers cannot cancel or await the save.
     */
    fun saveItems(leaguesSelected: List<Int>) {
        launchInScope {
            try {
                withContext(Dispatchers.IO) { upgradeService.upgradeLeagues(leagues = leaguesSelected) }
            } catch (ioException: IOException) {
                errorPresenter.presentError(ioException)
            }
        }
    }
}
