/*
 * Top-level valuation response body.
 */
package com.selvoro.cartolafc.api.auth.athlete.valuation.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The "atletas" JSON object becomes a map from its string keys to ValuationModel entries.
 */
data class GetAthleteValuationResponseModel(

    @SerializedName("atletas")
    val valuations: HashMap<String, ValuationModel>? = null
)
