/*
 * Binds a participant's id, optional status and optional nested TeamVO; as a data class, its
 * equality compares these values.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class HeadToHeadParticipant(
        @JsonProperty("time_id") val id: Int,
        @JsonProperty("status") val status: String?,
        @JsonProperty("time") val teamVO: TeamVO?) : Serializable
