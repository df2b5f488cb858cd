package com.selvoro.cartolafc.zenvevex.selector.controller

import app.error2.ErrorPresenter
import loading.LoadingView
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepository
import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Job
import java.io.IOException

internal class ZenveVexSelectorController(
    private val presenter: ErrorPresenter,
    private val loadingView: LoadingView,
    private val cache: ZenveVexCache,
    repository: ZenveVexRepositoryImpl,
    teamRepository: TeamRepositoryImpl
) : ViewModel() {

    private val repository: ZenveVexRepository = repository
    private val teamRepository: TeamRepository = teamRepository

    fun fetchItems(teamId: Int): Job = launchInScope {
        try {
            presenter.hideError()
            loadingView.show()
            // The body updates the cache and presenters on the main thread; the requests run on IO.
            // Awaited at once, so the super cards request only starts after the team has loaded.
            val team = asyncInScope { teamRepository.getTeam() }.await()
            val itemsResult = asyncInScope { repository.fetchZenveVex(teamId) }.await()
            val items = itemsResult.data
            // Items are cached even when either result carries an error; the error is only
            // reported afterwards.
            cache.save(team.data.isPro, teamId, team.data.id, items)
            // The team's cache error takes precedence over the items' one
            val error = team.exception ?: itemsResult.exception
            if (error != null)
                presenter.presentInvalidCacheError(error)
        } catch (e: IOException) {
            presenter.presentError(e)
        } finally {
            // Runs on success, on the caught IOException and on any other exception, so the loader
            // never stays visible.
            loadingView.hide()
        }
    }

    class Builder {
        var presenter: ErrorPresenter? = null
        var loadingView: LoadingView? = null
        var cache: ZenveVexCache? = null
        var authRepository: Auth? = null
    }
}
