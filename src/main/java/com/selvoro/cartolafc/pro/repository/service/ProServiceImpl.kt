/*
 * Fetches the current user's pro status from the validation API, authenticating with a header
 * token built from the signed-in user's access token, and maps the response into a ProStatus.
 */
package com.selvoro.cartolafc.pro.repository.service

import com.selvoro.cartolafc.api.logged.team.validatepro.ValidateUserProServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import pro.ProStatus

class ProServiceImpl(
    private val api: ValidateUserProServiceAPI,
    private val authRepository: Auth
) : ProService {

    override suspend fun fetchPro(): ProStatus {
        return api
            .get(getToken())
            .suspend()
            .let {
                // Missing fields fall back to defaults: a null isPro becomes false and a null
                // sinceYear becomes 0.
                ProStatus(
                    it.isPro ?: false,
                    it.sinceYear ?: 0
                )
            }
    }

    private suspend fun getToken() =
        ElravexHeader.buildToken(authRepository.getCurrentUser().accessToken)
}
