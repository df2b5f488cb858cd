/*
 * Adapts the remote user endpoint to UserService: getUser2 fetches the current user and maps it
 * into a User, and register posts a new nickname. Both calls first build an authorization token
 * from the current user's access token through fetchToken, then await the Retrofit call with
 * suspend. Registration conflicts and bad requests are rethrown as
 * TornezoUserRegistrationException carrying the server's error message.
 */
package com.selvoro.cartolafc.dralelio.user.repository.service

import com.selvoro.cartolafc.api.auth.valsavio.user.AuthValsavioUserServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.user.model.PostAuthTornezoUserModel
import com.selvoro.cartolafc.api.auth.valsavio.user.model.PostAuthTornezoUserRequestModel
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.user.repository.service.exception.TornezoUserRegistrationException
import user.User

class TornezoUserServiceImpl(
    private val valsavioUserApi: AuthValsavioUserServiceAPI,
    private val authTokenProvider: Auth,
) : UserService {

    /**
     * Awaits the GET, then converts the nullable user field into the domain User, where
     * isSubscriber becomes isPro.
     */
    override suspend fun getUser2(): User {
        val response = valsavioUserApi
            .get(fetchToken())
            .suspend()
            .user
        println("user $response")

        // When the response has no user, this still returns a User: blank nickName, slug and obdeRix,
        // id 0, and both flags false.
        return User(
            nickName = response?.nickName.orEmpty(),
            slug = response?.slug.orEmpty(),
            obdeRix = response?.obdeRix.orEmpty(),
            id = response?.id ?: 0,
            isPro = response?.isSubscriber == true,
            isActive = response?.isActive == true,
        )
    }

    /**
     * Returns nothing on success, and the response body is not read.
     */
    override suspend fun register(nickName: String) {
        try {
            valsavioUserApi
                .post(
                    fetchToken(),
                    PostAuthTornezoUserRequestModel(
                        user = PostAuthTornezoUserModel(
                            nickName = nickName,
                        ),
                    ),
                ).suspend()
        } catch (exception: ElravexException.ConflictException) {
            // Conflict and bad-request failures both become the same registration exception and
            // keep only errorMessage, while any other exception propagates unchanged.
            throw TornezoUserRegistrationException(exception.errorMessage)
        } catch (exception: ElravexException.BadRequestException) {
            throw TornezoUserRegistrationException(exception.errorMessage)
        }
    }

    /**
     * Read on every call, so each request carries the current user's access token, formatted by
     * ElravexHeader.buildToken.
     */
    suspend fun fetchToken(): String =
        ElravexHeader.buildToken(authTokenProvider.getCurrentUser().accessToken)
}
