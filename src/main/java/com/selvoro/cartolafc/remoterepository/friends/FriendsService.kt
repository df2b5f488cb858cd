/*
 * Retrofit declaration of the GET request for followed teams, decoded as FriendsFollowingVO.
 */
package com.selvoro.cartolafc.remoterepository.friends

import retrofit2.Call
import retrofit2.http.GET

interface FriendsService {
    @GET("/auth/social/seguidos")
    fun getFollowigFriends(): Call<FriendsFollowingVO>
}
