package com.selvoro.cartolafc.remoterepository.friends.search.follow

import com.selvoro.cartolafc.remoterepository.competition.DefaultResponseVO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface FollowFriendService {
    /**
     * Follow and unfollow share this path and are told apart only by POST versus DELETE.
     */
    @POST("/auth/social/seguir")
    fun followFriend(@Body followFriend: FollowFriend) : Call<DefaultResponseVO>

    // A plain @DELETE cannot carry a body, so the generic @HTTP form is used
    @HTTP(method = "DELETE", path = "/auth/social/seguir", hasBody = true)
    fun unfollowFriend(@Body followFriend: FollowFriend) : Call<DefaultResponseVO>
}
