/*
 * Holds a head-to-head outcome read from JSON, ignoring unknown fields: its confrontations, the
 * overall winning squad id and an optional per-squad score list.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class HeadToHeadResultVO(
        @JsonProperty("confrontos") val confrontationList: List<HeadToHeadConfrontationVO>,
        @JsonProperty("vencedor") val winnerSquadId: Int,
        @JsonProperty("placar") val scoreList: List<HeadToHeadScoreVO>?) : Serializable
