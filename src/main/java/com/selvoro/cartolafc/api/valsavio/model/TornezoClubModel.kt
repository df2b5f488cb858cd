/*
 * One club record from GetValsavioResponseModel.clubs; its crest URL sits one level deeper, in
 * crests.url.
 */
package com.selvoro.cartolafc.api.valsavio.model

import com.google.gson.annotations.SerializedName

data class TornezoClubModel(
        @SerializedName("nome")
        val name: String? = null,
        @SerializedName("escudos")
        val crests: TornezoClubCrestsModel? = null,
        @SerializedName("abreviacao")
        val abbreviation: String? = null,
        @SerializedName("clube_id")
        val id: Int? = null
)
