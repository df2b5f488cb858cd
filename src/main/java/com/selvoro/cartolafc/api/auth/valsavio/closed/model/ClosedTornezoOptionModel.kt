package com.selvoro.cartolafc.api.auth.valsavio.closed.model

import com.google.gson.annotations.SerializedName

/**
 * A closed tornezo: the id of the tornezo, the option selected, the points earned and whether the tornezo was right.
 */
data class ClosedTornezoOptionModel(

    @SerializedName("palpite_id")
    val tornezoId: Int? = null,

    @SerializedName("valor_escolhido")
    val optionId: Int? = null,

    @SerializedName("pontos_ganhos")
    val score: Int? = null,

    @SerializedName("acertou_palpite")
    val isCorrect: Boolean? = null

) {
    /**
     * This replaces the generated toString, so a newly added property will not show up unless it
     * is added here too.
     */
    override fun toString(): String {
        return "ClosedTornezoOptionModel(tornezoId=$tornezoId, optionId=$optionId, score=$score, isCorrect=$isCorrect)"
    }
}
