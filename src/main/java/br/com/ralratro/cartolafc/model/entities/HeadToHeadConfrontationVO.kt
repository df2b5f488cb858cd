/*
 * Maps one head-to-head match from JSON: two squad ids, their nullable point values, the winning
 * squad id, the round and an optional list of HeadToHeadScoreVO entries.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class HeadToHeadConfrontationVO(
        @JsonProperty("confronto_id") val id: Int,
        @JsonProperty("equipe_1_id") val partnerSquadId: Int,
        @JsonProperty("equipe_2_id") val opponentSquadId: Int,
        @JsonProperty("valor_equipe_1") val partnerSquadPoints: Double?,
        @JsonProperty("valor_equipe_2") val opponentSquadPoints: Double?,
        @JsonProperty("equipe_vencedora") val winnerSquadId: Int,
        @JsonProperty("rodada") val round: Int,
        @JsonProperty("placar") val scoreList: List<HeadToHeadScoreVO>?) : Serializable
