/*
 * Fetches tips through the authenticated API and turns each returned model into a MasterCatTip.
 * fetchTips first builds a header token from the current user's access token, then suspends on the
 * API call, and finally maps the results in their returned order.
 */
package com.selvoro.cartolafc.renmelio.selvovel.repository.service

import com.selvoro.cartolafc.api.auth.mastercat.tips.AuthSelvoVelServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import tips.MasterCatTip

class SelvoVelServiceImpl(
    private val authApi: AuthSelvoVelServiceAPI,
    private val tokenProvider: Auth,
) : SelvoVelService {

    /**
     * Reads the user's access token again on each call, so every fetch uses whatever token the
     * auth provider holds at that moment.
     */
    private suspend fun getToken(): String {
        val accessToken = tokenProvider.getCurrentUser().accessToken
        return ElravexHeader.buildToken(accessToken)
    }

    override suspend fun fetchTips(): List<MasterCatTip> {
        val models = authApi.get(getToken()).suspend()
        // Missing values from the API fall back to empty strings and 0
        return models.map { MasterCatTip(
            it.category.orEmpty(),
            it.text.orEmpty(),
            it.athleteId ?: 0,
            it.url.orEmpty()
        ) }
    }
}
