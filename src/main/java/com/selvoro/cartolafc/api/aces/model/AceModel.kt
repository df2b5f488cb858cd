/*
 * Holds one entry of the aces list as Gson decodes it. Each property reads the JSON key named in
 * its SerializedName annotation. Every field is nullable with a null default, so a key missing
 * from the response leaves that property null.
 */
package com.selvoro.cartolafc.api.aces.model

import com.google.gson.annotations.SerializedName

data class AceModel(@SerializedName("apelido")
                             val nickName: String? = null,
                             @SerializedName("foto")
                             val photo: String? = null,
                             @SerializedName("atleta_id")
                             val athleteId: Int? = null,
                             @SerializedName("rodada_id")
                             val roundId: Int? = null,
                             @SerializedName("clube_id")
                             val clubId: Int? = null,
                             @SerializedName("posicao_id")
                             val positionId: Int? = null,
                             @SerializedName("pontos_num")
                             val score: Double? = null,
                             @SerializedName("numero_escalacoes")
                             val lineupCount: Int? = null) {

    /**
     * Lists all eight properties in declaration order, and null ones print as null.
     */
    override fun toString(): String =
            "AceModel(nickName=$nickName, photo=$photo, athleteId=$athleteId, roundId=$roundId, clubId=$clubId, " +
                    "positionId=$positionId, score=$score, lineupCount=$lineupCount)"
}
