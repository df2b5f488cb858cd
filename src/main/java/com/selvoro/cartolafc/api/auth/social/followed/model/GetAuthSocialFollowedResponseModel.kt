/*
 * Gson wrapper for the followed-teams response, holding the list and a count, both nullable.
 */
package com.selvoro.cartolafc.api.auth.social.followed.model

import com.google.gson.annotations.SerializedName

data class GetAuthSocialFollowedResponseModel(
        @SerializedName("seguidos") val friends : List<FriendModel>? = null,
        @SerializedName("total_seguidos") val friendsCount : Int? = null
)
