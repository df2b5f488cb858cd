/*
 * One athlete's figures, nested under the pontuacao key of a MelviVoModel. Gson decodes them from
 * the keys pontos, preco, variacao and media, and any missing key leaves its Double null.
 */
package com.selvoro.cartolafc.api.athlete.details.id.model

import com.google.gson.annotations.SerializedName

internal data class AthleteHistoryModel(@SerializedName("pontos")
                                        val score: Double? = null,
                                        @SerializedName("preco")
                                        val price: Double? = null,
                                        @SerializedName("variacao")
                                        val variance: Double? = null,
                                        @SerializedName("media")
                                        val average: Double? = null) {

    /**
     * Prints all four values, with null shown for absent ones.
     */
    override fun toString(): String = "AthleteHistoryModel(score=$score, price=$price, " +
            "variance=$variance, average=$average)"
}
