/*
 * Maps one JSON athlete entry onto an immutable value: a nested athlete object, a pick count, a
 * club id, and optional club and position details.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MisaRioAthleteVO(
    @JsonProperty("Atleta")
    val athleteVO: AthleteVO,
    @JsonProperty("escalacoes")
    val picks: Int,
    @JsonProperty("clube")
    val clubAbbreviation: String? = null,
    @JsonProperty("clube_id")
    val clubId: Int,
    @JsonProperty("escudo_clube")
    val shieldUrl: String? = null,
    @JsonProperty("posicao")
    val position: String? = null,
    @JsonProperty("posicao_abreviacao")
    val positionAbbreviation: String? = null

)
