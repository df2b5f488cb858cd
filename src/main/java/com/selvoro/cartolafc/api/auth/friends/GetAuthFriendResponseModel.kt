/*
 * Gson body of the friends response; both fields are nullable, so an absent "times" or "mensagem"
 * key yields null.
 */
package com.selvoro.cartolafc.api.auth.friends

import com.selvoro.cartolafc.api.auth.social.followed.model.FriendModel
import com.google.gson.annotations.SerializedName

data class GetAuthFriendResponseModel(
    @SerializedName("times")
    val friends: List<FriendModel>? = null,

    @SerializedName("mensagem")
    val message: String? = null
)
