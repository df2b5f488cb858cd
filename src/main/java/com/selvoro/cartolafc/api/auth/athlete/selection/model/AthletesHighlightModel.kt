/*
 * Gson fills this data class from one highlighted-athlete entry in the JSON response.
 * SerializedName ties each Kotlin field to its JSON key. Every field defaults to null, so a key
 * missing from the payload leaves that field null.
 */
package com.selvoro.cartolafc.api.auth.athlete.selection.model

import com.google.gson.annotations.SerializedName

/**
 * The nested "Atleta" object is read into AthleteHighlighDetailModel and stored in melviVo.
 */
data class AthletesHighlightModel(

        @SerializedName("posicao")
        val position: String? = null,

        @SerializedName("posicao_abreviacao")
        val positionShortName: String? = null,

        @SerializedName("clube")
        val clubShortName: String? = null,

        @SerializedName("clube_nome")
        val clubName: String? = null,

        @SerializedName("Atleta")
        val melviVo: AthleteHighlighDetailModel? = null,

        @SerializedName("clube_id")
        val clubId: Int? = null,

        @SerializedName("escalacoes")
        val quantityLineUp: Int? = null,

        @SerializedName("escudo_clube")
        val clubIcon: String? = null

)
