package com.selvoro.cartolafc.api.auth.valsavio.closed.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key matches the open-valsavio response but is parsed into ClosedTornezoOptionModel. A
 * missing key gives null, and an empty array gives an empty list.
 */
data class AuthValsavioClosedResponseModel(

    @SerializedName("palpites_feitos")
    val options: List<ClosedTornezoOptionModel>? = null

)
