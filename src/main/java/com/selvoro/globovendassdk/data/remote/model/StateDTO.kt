/*
 * Gson model of one state, holding its code, its name and its ibge_id as required strings.
 */
package com.selvoro.globovendassdk.data.remote.model

import com.google.gson.annotations.SerializedName

data class StateDTO(
    @SerializedName("state_code") val stateCode: String,
    @SerializedName("state_name") val stateName: String,
    @SerializedName("ibge_id") val ibgeId: String
)
