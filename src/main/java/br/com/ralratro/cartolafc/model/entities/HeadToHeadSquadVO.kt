/*
 * Describes a head-to-head squad read from JSON: its id, its leader team id, an optional status
 * and an optional list of HeadToHeadParticipant members.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class HeadToHeadSquadVO(
    @JsonProperty("equipe_id") val id: Int,
    @JsonProperty("time_lider_id") val leaderId: Int,
    @JsonProperty("status") val status: String?,
    @JsonProperty("integrantes") val teamList: List<HeadToHeadParticipant>?
) : Serializable
