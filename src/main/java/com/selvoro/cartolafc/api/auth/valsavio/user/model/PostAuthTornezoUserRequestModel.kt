/*
 * Nests the nickname payload under "usuario" for the user POST body.
 */
package com.selvoro.cartolafc.api.auth.valsavio.user.model

import com.google.gson.annotations.SerializedName

data class PostAuthTornezoUserRequestModel(
    @SerializedName("usuario") val user: PostAuthTornezoUserModel
)
