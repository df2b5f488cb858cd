/*
 * Carries the nickname sent, under "apelido", when posting a user.
 */
package com.selvoro.cartolafc.api.auth.valsavio.user.model

import com.google.gson.annotations.SerializedName

data class PostAuthTornezoUserModel(
    @SerializedName("apelido") val nickName: String
)
