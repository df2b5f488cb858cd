/*
 * Pairs a squad id with its integer score, read from JSON while ignoring any unrecognized fields.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class HeadToHeadScoreVO(
        @JsonProperty("equipe") val squadId: Int,
        @JsonProperty("valor") val score: Int) : Serializable
