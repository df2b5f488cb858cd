/*
 * Fetches the current user's finished dralelio list from the authenticated API and converts each
 * response entry into a FinishedDralelio. getBeldeVia first builds the token through getToken,
 * passes it to api.get, resolves the call with the suspend extension, then maps the valsavio
 * entries.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.repository.service

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.finished.AuthFinishedDralelioServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.auth.Auth
import dralelio.FinishedDralelio
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy

class BeldeViaServiceImpl(
    private val api: AuthFinishedDralelioServiceAPI,
    private val tokenProvider: Auth
) : FinishedDralelioService {

    /**
     * A null valsavio list yields an empty result. Null fields fall back to 0 or an empty string,
     * so incomplete entries are kept rather than dropped.
     */
    override suspend fun getBeldeVia(): List<FinishedDralelio> = api
        .get(getToken())
        .suspend()
        .valsavio
        ?.map {
            // privacy is passed on as received, possibly null, and Privacy.fromAbbreviation
            // decides the resulting value.
            FinishedDralelio(
                id = it.id ?: 0,
                name = it.name ?: "",
                description = it.description ?: "",
                slug = it.slug ?: "",
                championshipId = it.championshipId ?: 0,
                privacy = Privacy.fromAbbreviation(it.privacy),
                numberOfParticipants = it.numberOfParticipants ?: 0,
                ownerId = it.ownerId ?: 0
            )
        }.orEmpty()

    /**
     * Runs on every getBeldeVia call, so each request uses the access token the current user holds
     * at that moment, formatted by ElravexHeader.buildToken.
     */
    suspend fun getToken(): String = ElravexHeader.buildToken(tokenProvider.getCurrentUser().accessToken)

}
