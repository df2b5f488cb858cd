/*
 * Reads four integer head-to-head limits from JSON through Jackson property names on the
 * constructor, split between pro and free and between total and creation counts.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class CompetitionsLimitsVO(@JsonProperty("total_confronto_pro")
                           val proHeadToHeadTotalLimit: Int,
                           @JsonProperty("total_confronto_free")
                           val freeHeadToHeadTotalLimit: Int,
                           @JsonProperty("criacao_confronto_pro")
                           val proHeadToHeadCreationLimit: Int,
                           @JsonProperty("criacao_confronto_free")
                           val freeHeadToHeadCreationLimit: Int) : Serializable
