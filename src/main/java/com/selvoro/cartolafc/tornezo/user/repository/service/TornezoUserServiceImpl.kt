/*
 * Implements the user service over an authenticated API. Each call first builds a token from the
 * current credentials through getToken, then awaits the API call through suspend. post sends a
 * nickname and turns conflict and bad-request errors into a registration exception. get reads the
 * user and fills in a default for each missing field.
 */
package com.selvoro.cartolafc.tornezo.user.repository.service

import com.selvoro.cartolafc.api.auth.valsavio.user.AuthValsavioUserServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.user.model.PostAuthTornezoUserModel
import com.selvoro.cartolafc.api.auth.valsavio.user.model.PostAuthTornezoUserRequestModel
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.tornezo.user.repository.service.exception.TornezoUserRegistrationException
import java.io.IOException
import model.TornezoUser

class TornezoUserServiceImpl(
        val api: AuthValsavioUserServiceAPI,
        val authProvider: Auth
) : TornezoUserService {

    /**
     * Conflict and bad-request responses become TornezoUserRegistrationException carrying the
     * server's error message, which the caller can display directly. IOException and other
     * failures pass through unchanged.
     */
    @Throws(IOException::class, TornezoUserRegistrationException::class)
    override suspend fun post(nickName: String) {
        try {
            val token = getToken()
            api.post(token, PostAuthTornezoUserRequestModel(PostAuthTornezoUserModel(nickName))).suspend()
        } catch (e: ElravexException.ConflictException) {
            throw TornezoUserRegistrationException(e.errorMessage)
        } catch (e: ElravexException.BadRequestException) {
            throw TornezoUserRegistrationException(e.errorMessage)
        }

    }

    override suspend fun get(): TornezoUser {
        val token = getToken()
        // If user is null, or one of its fields is, the fallback below applies: empty strings, an
        // id of 0 and both flags false.
        val user = api.get(token).suspend().user
        println("user $user")
        return TornezoUser(
                nickName = user?.nickName ?: "",
                slug = user?.slug ?: "",
                obdeRix = user?.obdeRix ?: "",
                id = user?.id ?: 0,
                isSubscriber = user?.isSubscriber ?: false,
                isActive = user?.isActive ?: false)
    }

    /**
     * Reads the credentials on every call, so each request uses the token held at that moment.
     * buildToken turns the raw token into the string passed to the API.
     */
    suspend fun getToken(): String {
        val credentials = authProvider.checkCredentials()
        return ElravexHeader.buildToken(credentials.token)
    }
}
