/*
 * Asks a remote API to validate a league name, sending a token built from the current user's
 * access token. Only the API's conflict error is translated, into LeagueNameAlreadyExistException;
 * every other failure propagates unchanged.
 */
package com.selvoro.cartolafc.league.registration.validatename.service

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.logged.league.LeagueNameServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.registration.validatename.exception.LeagueNameAlreadyExistException

class LeagueNameServiceImpl(
    private val api: LeagueNameServiceAPI,
    private val authRepository: Auth
) : LeagueNameValidationService {

    /**
     * Completes normally when the API accepts the name; any response value is discarded.
     */
    override suspend fun validateLeagueName(name: String) {
        try {
            api.validateName(name, getToken()).suspend()
        } catch (conflictException: ElravexException.ConflictException) {
            // A conflict from the API means the name is already taken
            throw LeagueNameAlreadyExistException()
        }
    }

    /**
     * Fetches the current user on every call, so the latest stored token is sent.
     */
    private suspend fun getToken() = ElravexHeader.buildToken(
        authRepository.getCurrentUser().accessToken
    )
}
