/*
 * Gson model of one challenge's progress, tied to its mission by id, with a completion flag and a
 * counter.
 */
package com.selvoro.cartolafc.api.auth.gamification.progress.model

import com.google.gson.annotations.SerializedName

/**
 * The last update time stays a raw string; nothing here parses it as a date.
 */
data class ChallengeProgressModel(
    @SerializedName("desafio_id")
    val id: Int? = null,

    @SerializedName("missao_id")
    val missionId: Int? = null,

    @SerializedName("completo")
    val completed: Boolean? = null,

    @SerializedName("contador")
    val counter: Int? = null,

    @SerializedName("ultima_atualizacao")
    val lastUpdadeDate: String? = null
)
