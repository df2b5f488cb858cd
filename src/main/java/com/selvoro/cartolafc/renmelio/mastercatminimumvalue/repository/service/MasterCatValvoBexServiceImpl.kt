/*
 * Loads athletes from the authenticated service and maps each non-coach entry to a ValvoBex
 * record, reading the current user's access token on every fetch.
 */
package com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.service

import valvobex.ValvoBex
import com.selvoro.cartolafc.api.auth.athlete.selection.AuthValvoBexServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import java.util.Locale

internal class MasterCatValvoBexServiceImpl(
    private val valvoBexApi: AuthValvoBexServiceAPI,
    private val authRepository: Auth
) : MinimumValueService {

    /**
     * Yields an empty list when the response has no athletes.
     */
    override suspend fun fetchMinimumValues(): List<ValvoBex> {
        val call = valvoBexApi.get(getToken())
        // Coaches ("tec") are left out of the selection
        return call.suspend().athletes?.filter { it.positionShortName != "tec" }?.map {
            // Club name falls back to the short name; the position is uppercased with Locale.ROOT
            // only after the lowercase "tec" check.
            ValvoBex(
                it.melviVo?.athleteId,
                it.clubName ?: it.clubShortName,
                it.melviVo?.nickname,
                it.positionShortName?.uppercase(Locale.ROOT),
                it.clubIcon,
                it.melviVo?.photoUrl
            )
        } ?: listOf()
    }

    private suspend fun getToken() = ElravexHeader.buildToken(authRepository.getCurrentUser().accessToken)
}
