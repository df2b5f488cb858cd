package com.selvoro.cartolafc.favorite.addandremove.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.favorite.repository.FavoriteRepository
import com.selvoro.cartolafc.favorite.repository.FavoriteRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoriteController(
    favoriteRepository: FavoriteRepositoryImpl,
    private val errorPresenter: ErrorPresenter,
    private val favoritePresenter: AddAndRemoveController,
    teamRepository: TeamRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository
) : ViewModel() {

    /**
     * Callers must pass the Impl types, but the controller keeps and uses them only through the
     * repository interfaces.
     */
    private val favoriteRepository: FavoriteRepository = favoriteRepository
    private val teamRepository: TeamRepository = teamRepository

    class Builder {
        lateinit var errorPresenter: ErrorPresenter
        lateinit var favoritePresenter: AddAndRemoveController
        lateinit var auth: Auth

        /**
         * errorPresenter, favoritePresenter and auth must all be set first, or reading the unset
         * lateinit throws UninitializedPropertyAccessException.
         */
        fun build(): FavoriteController {
            val favoriteRepository = FavoriteRepository.Factory().apply {
                this.auth = this@Builder.auth
            }.create()

            val teamRepository = TeamRepository.Builder().apply {
                auth = auth
            }.build()

            val marketStatusRepository = MarketStatusRepository.Factory.getInstance()

            return FavoriteController(
                favoriteRepository,
                errorPresenter,
                favoritePresenter,
                teamRepository,
                marketStatusRepository
            )
        }
    }

    @Throws(IOException::class)
    fun add(favoriteId: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        favoriteRepository.add(favoriteId)
    }

    fun remove(favoriteId: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        favoriteRepository.remove(favoriteId)
    }
}
