/*
 * Error-body model keyed on "time" like the success response, but declared non-null.
 */
package com.selvoro.cartolafc.api.auth.team.info.model

import com.google.gson.annotations.SerializedName

data class GetTeamErrorBodyModel(
    @SerializedName("time") val team: TeamModel
)
