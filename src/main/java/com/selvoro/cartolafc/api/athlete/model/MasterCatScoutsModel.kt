/*
 * Holds three string-keyed maps read by Gson: averages as doubles, and home and away values as
 * integers.
 */
package com.selvoro.cartolafc.api.athlete.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class MasterCatScoutsModel(
    @SerializedName("media") val average: HashMap<String, Double>,
    @SerializedName("mandante") val home: HashMap<String, Int>,
    @SerializedName("visitante") val guest: HashMap<String, Int>
)
