/*
 * Read-only, serializable view of a head-to-head competition read by Jackson; @JsonProperty maps
 * JSON keys to property names, unknown keys are skipped, and only description, status and type may
 * be null.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class HeadToHeadVO(
        @JsonProperty("confronto_id")
        val id: Int,
        @JsonProperty("titulo")
        val title: String,
        @JsonProperty("descricao")
        val description: String?,
        @JsonProperty("regra")
        val rule: Int,
        @JsonProperty("rodada_fim")
        val endRound: Int,
        @JsonProperty("status")
        val status: String?,
        @JsonProperty("tipo")
        val type: String?
) : Serializable
