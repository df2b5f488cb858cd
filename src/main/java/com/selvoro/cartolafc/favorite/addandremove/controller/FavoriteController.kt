/*
 * Adds or removes a favorite athlete on an IO coroutine and reports the outcome as a Deferred
 * flag. After a successful change it reloads three things: the favorites list, whether the team is
 * pro, and the market status's free and pro favorite limits. It then hands them to the presenter
 * on the main thread. An IOException from any of these requests goes to the error presenter
 * instead. Builder builds both repositories from one shared Auth.
 */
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
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FavoriteController(
    favoriteRepository: FavoriteRepositoryImpl,
    private val errorPresenter: ErrorPresenter,
    private val favoritePresenter: AddAndRemoveController,
    teamRepository: TeamRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository
) : ViewModel() {

    /**
     * The constructor takes the Impl types, but they are stored under their interface types, so
     * the rest of the class can only use interface members.
     */
    private val favoriteRepository: FavoriteRepository = favoriteRepository
    private val teamRepository: TeamRepository = teamRepository

    /**
     * errorPresenter, favoritePresenter and auth are lateinit, so all three must be assigned
     * before build(). Otherwise reading them throws UninitializedPropertyAccessException.
     */
    class Builder {
        lateinit var errorPresenter: ErrorPresenter
        lateinit var favoritePresenter: AddAndRemoveController
        lateinit var auth: Auth

        fun build(): FavoriteController {
            // The factory has its own auth property, so the label this@Builder is needed to copy
            // the builder's value rather than assign the factory's auth to itself.
            val favoriteRepository = FavoriteRepository.Factory().apply {
                this.auth = this@Builder.auth
            }.create()

            val teamRepository = TeamRepository.Builder().apply {
                auth = this@Builder.auth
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

    /**
     * Adds the athlete, then tells the presenter how many favorites the user now has against the
     * plan's limit. Completes with false, after presenting the error, when a request fails.
     */
    fun add(favoriteId: Int): Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
        update(favoriteRepository::addFavorite, favoritePresenter::addItems, favoriteId)
    }

    /**
     * Works like add, but calls removeFavorite and hands the refreshed state to removeItems.
     */
    fun remove(favoriteId: Int): Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
        update(favoriteRepository::removeFavorite, favoritePresenter::removeItems, favoriteId)
    }

    /**
     * The follow-up requests and the present call run only when request returns true. If it
     * returns false, update returns false with no presenter call and no error shown.
     */
    private suspend fun update(
        request: suspend (Int) -> Boolean,
        present: (Boolean, Int, Int, List<Int>) -> Unit,
        favoriteId: Int
    ): Boolean = try {
        val done = request(favoriteId)
        if (done) {
            val favorites = favoriteRepository.getFavorites().data
            val isPro = teamRepository.getTeam().data.isPro
            val status = marketStatusRepository.getFullStatus().data
            // The coroutine runs on Dispatchers.IO, so the presenter call is switched to the main
            // dispatcher for UI work.
            withContext(Dispatchers.Main) {
                present(isPro, status.maxFavoriteFree, status.maxFavoritePro, favorites)
            }
        }
        done
    } catch (exception: IOException) {
        withContext(Dispatchers.Main) { errorPresenter.presentError(exception) }
        false
    }
}
