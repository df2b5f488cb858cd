/*
 * Response wrapper whose team stays null when the JSON has no "time" key.
 */
package com.selvoro.cartolafc.api.auth.team.info

import com.selvoro.cartolafc.api.auth.team.info.model.TeamModel
import com.google.gson.annotations.SerializedName

data class GetAuthTeamResponse(
    @SerializedName("time") val team: TeamModel?
)
