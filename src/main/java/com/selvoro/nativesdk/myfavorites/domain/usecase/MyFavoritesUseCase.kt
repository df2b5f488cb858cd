/*
 * Moves each favorites API call for news articles onto the IO dispatcher through withContext and
 * returns the API's DataResult unchanged, so the API work never runs on the caller's dispatcher.
 * Each method passes the caller's token straight through, and the class holds no state beyond the
 * API and the dispatcher.
 */
package com.selvoro.nativesdk.myfavorites.domain.usecase

import com.selvoro.architecture.DataResult
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import model.FavoriteNewsArticle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.FavoritesApi

class MyFavoritesUseCase(
    val favoritesApi: FavoritesApi
) {

    /**
     * Set here instead of passed in, so every method in this class always switches to IO.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getAllFavoriteNewsArticles(token: String): DataResult<List<FavoriteNewsArticle>> {
        return withContext(dispatcher) {
            favoritesApi.getAllFavorites(token)
        }
    }

    suspend fun isFavorite(url: String, token: String, itemType: FavoritesType): DataResult<Boolean> {
        return withContext(dispatcher) {
            favoritesApi.isFavoriteArticle(url, token)
        }
    }

    suspend fun removeFavorite(url: String, token: String, itemType: FavoritesType): DataResult<Boolean> {
        return withContext(dispatcher) {
            favoritesApi.removeFavoriteArticle(url, token)
        }
    }

    suspend fun saveFavorite(
        url: String,
        token: String,
        itemType: FavoritesType
    ): DataResult<Boolean> {
        return withContext(dispatcher) {
            favoritesApi.saveFavoriteArticle(url, token)
        }
    }
}
