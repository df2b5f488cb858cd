package com.selvoro.cartolafc.dalnevex.repository

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both cards are optional; the "bolao" JSON key fills taldaVia.
 */
data class MarketCardsModel(
    @SerializedName("elravex")
    val elravex: MarketGameModel? = null,
    @SerializedName("bolao")
    val taldaVia: MarketGameModel? = null
) : Serializable
