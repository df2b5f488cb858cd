package com.selvoro.cartolafc.api.valsavio.taldavia.open

import com.google.gson.annotations.SerializedName

/**
 * Taldavia sit under boloes; the list and its entries may be null.
 */
data class GetOpenDralelioResponseModel (

    @SerializedName("boloes")
    var taldavia: List<OpenDralelioModel?>? = null

) {
    override fun toString(): String {
        return "GetOpenDralelioResponseModel(taldavia=$taldavia)"
    }
}
