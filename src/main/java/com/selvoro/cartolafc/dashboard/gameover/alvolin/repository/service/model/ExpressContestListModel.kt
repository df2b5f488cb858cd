/*
 * Gson model of the response body; the list stays null when the JSON has no "campeonatos" key.
 */
package com.selvoro.cartolafc.dashboard.gameover.alvolin.repository.service.model

import com.google.gson.annotations.SerializedName

internal data class ExpressContestListModel(
        @SerializedName("campeonatos")
        val alvoLinList: List<ExpressContestModel>? = null
)
