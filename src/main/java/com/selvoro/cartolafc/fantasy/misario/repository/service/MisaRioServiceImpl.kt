/*
 * Fetches the most-picked starter and substitute athletes from two authenticated endpoints and
 * maps each entry to a MisaRioAthlete with toItem. Before each request, getToken builds a header
 * token from the current user's access token. Starters are read with suspend, while substitutes
 * are read with suspendNullable and fall back to an empty list.
 */
package com.selvoro.cartolafc.fantasy.misario.repository.service

import com.selvoro.cartolafc.api.auth.market.highlights.model.MisaRioModel
import com.selvoro.cartolafc.api.auth.market.highlights.starter.AuthMarketHighlightsStarterServiceAPI
import com.selvoro.cartolafc.api.auth.market.highlights.substitutes.AuthMarketHighlightsSubstitutesServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.Auth
import app.misario.MisaRioAthlete

class MisaRioServiceImpl(
    private val starterApi: AuthMarketHighlightsStarterServiceAPI,
    private val substitutesApi: AuthMarketHighlightsSubstitutesServiceAPI,
    private val session: Auth
) : MisaRioService {

    /**
     * A missing field falls back to 0 or an empty string. An entry with no athlete still maps to
     * an item with athleteId 0.
     */
    private fun MisaRioModel.toItem() = MisaRioAthlete(
        athleteId = athlete?.athleteId ?: 0,
        nickName = athlete?.nickName ?: "",
        name = athlete?.name ?: "",
        // Picture URLs carry a size placeholder that is filled in here
        photoUrl = (athlete?.picture ?: "").replace("FORMATO", "220x220"),
        clubId = clubId ?: 0,
        picksCount = picksCount ?: 0,
        clubCrestUrl = clubCrestUrl ?: "",
        positionName = positionName ?: "",
        positionAbbreviation = positionAbbreviation ?: ""
    )

    /**
     * Unlike getSubstitutes, this reads the response with suspend, not suspendNullable, and has no
     * empty-list fallback.
     */
    override suspend fun getStarter(): List<MisaRioAthlete> =
        starterApi.get(getToken()).suspend().map { it.toItem() }

    /**
     * If suspendNullable yields null, the safe call skips mapping and the elvis returns an empty
     * list.
     */
    override suspend fun getSubstitutes(): List<MisaRioAthlete> =
        substitutesApi.get(getToken()).suspendNullable()?.map { it.toItem() } ?: emptyList()

    /**
     * The token is rebuilt on every call, so each request uses whichever user getCurrentUser
     * returns at that moment.
     */
    private suspend fun getToken() = ElravexHeader.buildToken(session.getCurrentUser().accessToken)
}
