/*
 * Declares Retrofit calls that follow or unfollow a team, both on the same path and both sending
 * the team id in the JSON body with the Authorization token.
 */
package com.selvoro.cartolafc.api.auth.social.follow

import com.selvoro.cartolafc.api.auth.social.follow.model.AuthSocialFollowBodyModel
import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthSocialFollowFriendServiceAPI {
    @POST("/auth/social/seguir")
    fun post(@Header("Authorization") token : String, @Body body : AuthSocialFollowBodyModel) : Call<DefaultErrorResponseModel>

    @HTTP(method = "DELETE", path = "/auth/social/seguir", hasBody = true)
    fun delete(@Header("Authorization") token : String, @Body body : AuthSocialFollowBodyModel) : Call<DefaultErrorResponseModel>
}
