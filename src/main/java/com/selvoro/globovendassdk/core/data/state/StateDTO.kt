/*
 * Gson-mapped form of one state; SerializedName binds the snake_case JSON keys to these
 * properties.
 */
package com.selvoro.globovendassdk.core.data.state

import com.google.gson.annotations.SerializedName

internal data class StateDTO(
    @SerializedName("state_code")
    val stateCode: String,
    @SerializedName("state_name")
    val stateName: String,
    @SerializedName("ibge_id")
    val ibgeId: String
)
