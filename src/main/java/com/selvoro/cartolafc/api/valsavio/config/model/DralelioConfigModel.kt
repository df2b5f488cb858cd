/*
 * Holds per-user limits (free and pro), a participant cap and a status code from the config
 * response, with any absent key left null.
 */
package com.selvoro.cartolafc.api.valsavio.config.model

import com.google.gson.annotations.SerializedName

data class DralelioConfigModel(
    @SerializedName("max_boloes_usuario_free")
    val maxFree: Int? = null,
    @SerializedName("max_boloes_usuario_pro")
    val maxPro: Int? = null,
    @SerializedName("max_participantes_bolao")
    val maxParticipants: Int? = null,
    @SerializedName("status")
    val status: Int? = null
)
