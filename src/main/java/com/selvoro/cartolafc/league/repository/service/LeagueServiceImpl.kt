/*
 * Calls the league-by-slug API, reading the glbId from Auth on every call and sending it with the
 * slug. Each Retrofit call is awaited through the suspend extension. get maps the response's
 * nullable league model to a League via LeagueMapper. put maps the League back to a model and
 * ignores the response body.
 */
package com.selvoro.cartolafc.league.repository.service

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import com.selvoro.cartolafc.api.auth.league.slug.AuthLeagueBySlugServiceAPI
import com.selvoro.cartolafc.api.auth.league.slug.model.GetAuthLeagueResponseModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.mapper.LeagueMapper
import com.selvoro.cartolafc.retrofit.suspend

class LeagueServiceImpl(
    private val service: AuthLeagueBySlugServiceAPI,
    private val auth: Auth
) : LeagueService {

    override suspend fun get(slug: String): League {
        return mapToEntity(getFromService(slug).league)
    }

    override suspend fun put(league: League, slug: String) {
        val model = LeagueMapper.from(league)
        // The slug comes from the caller rather than from the league; the repository passes
        // league.slug.
        service.put(getGlbId(), slug, model).suspend()
    }

    // region Helpers

    internal suspend fun getFromService(slug: String): GetAuthLeagueResponseModel {
        return service.get(getGlbId(), slug).suspend()
    }

    private fun mapToEntity(leagueModel: LeagueModel?): League {
        return LeagueMapper.from(leagueModel)
    }

    // endregion

    // region Helpers

    private fun getGlbId(): String {
        return try {
            // A NotLoggedException is caught and an empty string is used as the id, so the request
            // is still sent instead of failing here.
            auth.glbId
        } catch (exception: NotLoggedException) {
            ""
        }
    }

    // endregion
}
