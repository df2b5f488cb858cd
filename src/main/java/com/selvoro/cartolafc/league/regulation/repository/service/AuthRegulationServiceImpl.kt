/*
 * Wraps the regulation API. Each method reads the user's glbId from Auth, calls the matching
 * endpoint with the team and service ids, and suspends until the call finishes; get also maps the
 * response model into a Regulation.
 */
package com.selvoro.cartolafc.league.regulation.repository.service

import com.selvoro.cartolafc.api.auth.regulation.AuthRegulationServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.repository.service.mapper.RegulationMapper
import com.selvoro.cartolafc.retrofit.suspend

class AuthRegulationServiceImpl(
    private val authRegulationServiceAPI: AuthRegulationServiceAPI,
    private val auth: Auth
) : AuthRegulationService {

    override suspend fun post(teamId: Int, serviceId: Int, action: RegulationAction) {
        // If a NotLoggedException is raised, an empty glbId is sent instead, so a logged-out user
        // still issues the request and it does not fail here.
        val glbId = try {
            auth.glbId
        } catch (e: NotLoggedException) {
            ""
        }
        authRegulationServiceAPI.post(glbId, teamId, serviceId, action.value).suspend()
    }

    override suspend fun put(teamId: Int, serviceId: Int, action: RegulationAction) {
        val glbId = try {
            auth.glbId
        } catch (e: NotLoggedException) {
            ""
        }
        authRegulationServiceAPI.put(glbId, teamId, serviceId, action.value).suspend()
    }

    override suspend fun get(teamId: Int, serviceId: Int): Regulation {
        val glbId = try {
            auth.glbId
        } catch (e: NotLoggedException) {
            ""
        }
        // The UserTermsModel response is converted by RegulationMapper before it is returned.
        return authRegulationServiceAPI.get(glbId, teamId, serviceId).suspend().let(RegulationMapper::from)
    }
}
