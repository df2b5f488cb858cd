/*
 * Holds user fields read by Gson; absent JSON keys stay null.
 */
package com.selvoro.cartolafc.api.auth.valsavio.user.model

import com.google.gson.annotations.SerializedName

data class TornezoUserModel(
    @SerializedName("usuario_id") val id: Int? = null,
    @SerializedName("apelido") val nickName: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("globo_id") val obdeRix: String? = null,
    @SerializedName("assinante") val isSubscriber: Boolean? = null,
    @SerializedName("ativo") val isActive: Boolean? = null
)
