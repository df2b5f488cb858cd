package com.selvoro.cartolafc.customization.pattern.controller

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.stamp.ItemProvider

class PatternController(
    private val patternSource: ItemProvider,
    private val presenter: PatternListListener,
    teamRepository: TeamRepositoryImpl,
    private val errorPresenter: PatternSelectedListener
) {

    private val teamRepository: TeamRepository = teamRepository

    class PatternControllerBuilder {
        lateinit var presenter: PatternListListener
        lateinit var fetcher: ItemProvider
        lateinit var patternErrorPresenter: PatternSelectedListener
        lateinit var auth: Auth
        /**
         * All four lateinit properties must be set first, or build() throws
         * UninitializedPropertyAccessException.
         */
        fun build(): PatternController {
            return PatternController(
                fetcher,
                presenter,
                TeamRepository.Builder().also { it.auth = auth }.build(),
                patternErrorPresenter
            )
        }
    }

    fun getPatternAsync() {
        // Not bound to any lifecycle; showPatterns runs on an IO thread, so the presenter must
        // move to the main thread before touching views.
        GlobalScope.launch(Dispatchers.IO) {
            presenter.onPatternsChanged(patternSource.get(), teamRepository.getTeam().data.isPro)
        }
    }
}
