/*
 * Leaves a league by slug while a loading indicator shows, and hands I/O failures to an error
 * presenter. The nested Builder makes the repository from an Auth through LeagueRepositoryFactory.
 */
package com.selvoro.cartolafc.league.settings.controller.exclude

import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import ui.progress.VisibilityController
import java.io.IOException

class ExcludeLeagueController(
    repository: MyLeaguesRepositoryImpl,
    val errorPresenter: ErrorPresenter,
    val loadingPresenter: VisibilityController
) : ViewModel() {

    /**
     * Exposes the constructor's implementation only as LeagueRepository.
     */
    val repository: LeagueRepository = repository

    // Completes with true once the league is removed, false when an I/O error was presented.
    // The presenters update on the main thread; the request runs on IO.
    fun exclude(slug: String) = launchInScope {
        try {
            loadingPresenter.show()
            // Awaiting keeps the indicator up until leaveLeague ends and lets its IOException
            // reach the catch.
            asyncInScope { repository.leaveLeague(slug) }.await()
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            // Runs on every path, so exceptions other than IOException still hide the indicator
            // before they propagate uncaught.
            loadingPresenter.hide()
        }
    }

    class Builder {

        lateinit var errorPresenter: ErrorPresenter
        lateinit var auth: Auth
        lateinit var loadingPresenter: VisibilityController

        fun auth(auth: Auth) = apply { this.auth = auth }
        fun errorPresenter(errorPresenter: ErrorPresenter) = apply { this.errorPresenter = errorPresenter }
        fun loadingPresenter(loadingPresenter: VisibilityController) = apply { this.loadingPresenter = loadingPresenter }

        /**
         * All three lateinit fields must be set before this call, because reading an unassigned
         * one throws UninitializedPropertyAccessException.
         */
        fun build(): ExcludeLeagueController {
            val repositoryFactory = LeagueRepository.LeagueRepositoryFactory()
            repositoryFactory.provider = auth
            return ExcludeLeagueController(
                repositoryFactory.create(),
                errorPresenter,
                loadingPresenter
            )
        }
    }

}
