/*
 * Declares Retrofit GET requests for followed teams and friends' teams, each returned as an
 * unexecuted Call.
 */
package com.selvoro.cartolafc.remoterepository.friends.following

import com.selvoro.cartolafc.remoterepository.friends.model.FacebookTeamsResponse
import com.selvoro.cartolafc.remoterepository.friends.model.FollowingTeamsResponse
import retrofit2.Call
import retrofit2.http.GET

interface FollowingFriendsService {
    /**
     * Same path as FriendsService, but decoded into FollowingTeamsResponse instead.
     */
    @GET("/auth/social/seguidos")
    fun getFollowigFriends(): Call<FollowingTeamsResponse>

    @GET("/auth/amigos")
    fun getFacebookFriends(): Call<FacebookTeamsResponse>
}
