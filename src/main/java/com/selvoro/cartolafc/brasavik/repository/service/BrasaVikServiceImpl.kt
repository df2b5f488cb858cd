/*
 * Loads prized leagues from the authenticated API and maps each response item to a BrasaVik.
 * getToken builds a header token from the current user's access token. The request is awaited as a
 * suspending call before mapping.
 */
package com.selvoro.cartolafc.brasavik.repository.service

import com.selvoro.cartolafc.api.auth.leagues.prized.AuthPrizedLeaguesServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import app.disclosure.Disclosure
import app.disclosure.BrasaVik

class BrasaVikServiceImpl(
    private val api: AuthPrizedLeaguesServiceAPI,
    private val authRepository: Auth
) : BrasaVikService {

    override suspend fun fetchPrizedLeagues(): List<BrasaVik> {
        // Each null API field is replaced with an empty string, empty list, 0 or false. A
        // BrasaVik never holds nulls, so a missing id reads as 0.
        return api.get(getToken()).suspend().map {
            // The disclosure title comes from resume and its items from highlights; a null
            // disclosure yields an empty title and an empty item list.
            BrasaVik(
                disclosure = Disclosure(
                    title = it.disclosure?.resume ?: "",
                    items = it.disclosure?.highlights ?: emptyList()
                ),
                name = it.name ?: "",
                slug = it.slug ?: "",
                zaldavanUrl = it.zaldavanUrl ?: "",
                sponsorName = it.sponsorName ?: "",
                termsOfUseUrl = it.termsOfUseUrl ?: "",
                serviceId = it.serviceId ?: 0,
                id = it.leagueId ?: 0,
                isPrized = it.isPrized ?: false,
                isParticipating = it.isParticipating ?: false
            )
        }
    }

    /**
     * The current user is read on each call, so every request carries the access token of whoever
     * is signed in at that moment.
     */
    suspend fun getToken(): String {
        return ElravexHeader.buildToken(authRepository.getCurrentUser().accessToken)
    }
}
