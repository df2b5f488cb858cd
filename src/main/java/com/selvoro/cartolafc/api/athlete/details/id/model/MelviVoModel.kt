/*
 * One athlete detail entry from the by-id endpoint: its ids, its nested history and match objects,
 * and scouts as a map from scout key to count.
 */
package com.selvoro.cartolafc.api.athlete.details.id.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other properties, scouts has no default and a non-null type, so code that builds this
 * model directly must pass a map.
 */
internal data class MelviVoModel(@SerializedName("atleta_id")
                                       val id: Int? = null,
                                       @SerializedName("rodada_id")
                                       val round: Int? = null,
                                       @SerializedName("clube_id")
                                       val clubId: Int? = null,
                                       @SerializedName("pontuacao")
                                       val history: AthleteHistoryModel? = null,
                                       @SerializedName("partida")
                                       val match: AthleteMatchModel? = null,
                                       @SerializedName("scouts")
                                       val scouts: HashMap<String, Int>) {

    /**
     * The nested history and match objects print through their own toString.
     */
    override fun toString(): String =
            "MelviVoModel(id=$id, round=$round, clubId=$clubId, history=$history, match=$match, scouts=$scouts)"
}
