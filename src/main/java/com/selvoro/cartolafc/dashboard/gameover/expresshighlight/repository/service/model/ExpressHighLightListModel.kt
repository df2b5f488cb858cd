/*
 * Gson reads the JSON key "destaques" into a nullable list whose entries may also be null, so
 * callers must check both levels.
 */
package com.selvoro.cartolafc.dashboard.gameover.expresshighlight.repository.service.model

import com.google.gson.annotations.SerializedName

data class ExpressHighLightListModel(
    @SerializedName("destaques")
    val highlightList: List<ExpressHighLightModel?>? = null
)
