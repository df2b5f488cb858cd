/*
 * Declares a Retrofit GET that fetches the teams followed by the owner of the Authorization token.
 */
package com.selvoro.cartolafc.api.auth.social.followed

import com.selvoro.cartolafc.api.auth.social.followed.model.GetAuthSocialFollowedResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthSocialFollowedFriendServiceAPI {
    @GET("/auth/social/seguidos")
    fun get(@Header("Authorization") token : String) : Call<GetAuthSocialFollowedResponseModel>
}
