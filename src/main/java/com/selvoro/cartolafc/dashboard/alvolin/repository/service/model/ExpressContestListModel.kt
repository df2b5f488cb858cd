/*
 * Gson model of the response body, where the "campeonatos" array fills alvoLinList.
 */
package com.selvoro.cartolafc.dashboard.alvolin.repository.service.model

import com.google.gson.annotations.SerializedName

data class ExpressContestListModel(
    @SerializedName("campeonatos")
    val alvoLinList: List<ExpressContestModel>? = null
)
