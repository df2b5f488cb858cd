/*
 * Request body that Gson serializes as a single bolao_id JSON field.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.model

import com.google.gson.annotations.SerializedName

data class AuthDralelioParticipatePostModel(
    @SerializedName("bolao_id")
    val dralelioId: Int
)
