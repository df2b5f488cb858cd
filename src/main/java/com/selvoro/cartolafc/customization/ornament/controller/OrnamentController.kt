package com.selvoro.cartolafc.customization.ornament.controller

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.customization.pattern.controller.PatternsLoadedListener
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import items.ItemProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OrnamentController(
    private val ornamentSource: ItemProvider,
    private val presenter: OrnamentListListener,
    teamRepository: TeamRepositoryImpl,
    private val errorPresenter: PatternsLoadedListener
) {

    private val teamRepository: TeamRepository = teamRepository

    class OrnamentControllerBuilder {
        lateinit var presenter: OrnamentListListener
        lateinit var fetcher: ItemProvider
        lateinit var auth: Auth
        lateinit var errorPresenter: PatternsLoadedListener
        /**
         * All four lateinit properties must be set first, or build() throws
         * UninitializedPropertyAccessException.
         */
        fun build(): OrnamentController {
            return OrnamentController(
                fetcher,
                presenter,
                TeamRepository.Builder().also { it.auth = auth }.build(),
                errorPresenter
            )
        }
    }

    fun getOrnamentsAsync() {
        // Not bound to any lifecycle; showOrnaments is called on an IO thread, so the presenter
        // must switch to the main thread before touching views.
        GlobalScope.launch(Dispatchers.IO) {
            presenter.onOrnamentsChanged(ornamentSource.get(), teamRepository.getTeam().data.isPro)
        }
    }

}
