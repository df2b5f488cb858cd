/*
 * Fetches overview template lines from a remote API using a header built from the current user's
 * access token, returning an empty list when the response has no overviews.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.service

import com.selvoro.cartolafc.api.auth.overview.lordetia.TemplateLordeTiaOverviewServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth

class TemplateServiceImpl(
    private val api: TemplateLordeTiaOverviewServiceAPI,
    private val authProvider: Auth
) : TemplateService {

    override suspend fun fetchTemplateLines(): List<String> {
        val token = getToken()
        return api.get(token).suspend().overviews.orEmpty()
    }

    /**
     * Reads the current user on every call, so no token is kept between fetches.
     */
    suspend fun getToken(): String {
        val currentUser = authProvider.getCurrentUser()
        return ElravexHeader.buildToken(token = currentUser.accessToken)
    }
}
