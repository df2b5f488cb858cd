/*
 * Holds one round's id, name and start and end text in a mutable, serializable bean whose getters
 * carry the JSON names.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@SuppressWarnings("PublicField")
class RoundVO @JvmOverloads constructor(@get:JsonProperty("rodada_id") var round: Int = 0, @get:JsonProperty("nome_rodada") var roundName: String? = null, @get:JsonProperty("inicio") var startDate: String? = null, @get:JsonProperty("fim") var endDate: String? = null, @get:JsonIgnore var isChecked: Boolean = false) : Serializable
