/*
 * Fetches, adds and removes the signed-in user's favorite athletes through the favorites API. Each
 * call first builds a fresh auth header from the current user's access token, then awaits the
 * request through suspend().
 */
package com.selvoro.cartolafc.favorite.repository.service

import com.selvoro.cartolafc.api.auth.athlete.favorites.AuthFavoriteAthletesServiceAPI
import com.selvoro.cartolafc.api.auth.athlete.favorites.model.AuthFavoriteAthleteBodyModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth

class FavoriteServiceImpl internal constructor(
    private val favoritesApi: AuthFavoriteAthletesServiceAPI,
    private val authRepository: Auth
) : FavoriteService {

    /**
     * A response without athleteIds becomes an empty list, so callers never receive null.
     */
    override suspend fun getFavorites(): List<Int> {
        return favoritesApi.get(getAuthToken())
            .suspend()
            .athleteIds ?: emptyList()
    }

    override suspend fun addFavorite(id: Int) {
        favoritesApi.post(getAuthToken(), AuthFavoriteAthleteBodyModel(id)).suspend()
    }

    override suspend fun removeFavorite(id: Int) {
        favoritesApi.delete(getAuthToken(), AuthFavoriteAthleteBodyModel(id)).suspend()
    }

    /**
     * The header is rebuilt from the current user on every request rather than cached, so each
     * call uses whatever token the user has at that moment.
     */
    suspend fun getAuthToken(): String = ElravexHeader.buildToken(authRepository.getCurrentUser().accessToken)
}
