/*
 * Gson request body naming the team to follow or unfollow.
 */
package com.selvoro.cartolafc.api.auth.social.follow.model

import com.google.gson.annotations.SerializedName

data class AuthSocialFollowBodyModel(
        @SerializedName("time_id") val teamId : Int
)
