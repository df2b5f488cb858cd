/*
 * One entry of the options list, holding only valor_id as id, null when absent.
 */
package com.selvoro.cartolafc.api.valsavio.model

import com.google.gson.annotations.SerializedName

data class TornezoOptionModel (

    @SerializedName("valor_id")
    val id: Int? = null

) {
    override fun toString(): String {
        return "TornezoOptionModel(id=$id)"
    }
}
