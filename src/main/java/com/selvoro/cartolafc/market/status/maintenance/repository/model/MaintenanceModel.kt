package com.selvoro.cartolafc.market.status.maintenance.repository.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A response missing the "elravex" or "bolao" key leaves that field null.
 */
data class MaintenanceModel(
    @SerializedName("elravex") val elravex: MaintenanceGameModel? = null,
    @SerializedName("bolao") val taldaVia: MaintenanceGameModel? = null
) : Serializable
