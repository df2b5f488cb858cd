/*
 * One tactic as decoded by Gson, holding its id, its name and its per-position player counts, all
 * nullable.
 */
package com.selvoro.cartolafc.api.tactics.model

import com.google.gson.annotations.SerializedName

data class TacticModel(
        @SerializedName("esquema_id") val id: Int? = null,
        @SerializedName("nome") val name: String? = null,
        @SerializedName("posicoes") val quantityByPositionModel: QuantityByPositionModel? = null)
