/*
 * Wraps the user object Gson reads from the "usuario" response key.
 */
package com.selvoro.cartolafc.api.auth.valsavio.user.model

import com.google.gson.annotations.SerializedName

data class GetAuthTornezoUserResponseModel(
    @SerializedName("usuario") val user: TornezoUserModel? = null,
)
