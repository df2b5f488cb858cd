/*
 * Gson model of the open palpites response, where each entry holds only tornezo and option ids.
 */
package com.selvoro.cartolafc.api.auth.valsavio.model

import com.google.gson.annotations.SerializedName

data class AuthValsavioResponseModel(

    @SerializedName("palpites_feitos")
    val options: List<OpenTornezoOptionModel>? = null

)
