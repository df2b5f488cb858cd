/*
 * Pairs a numeric status id with an optional name read from JSON.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class StatusVO(
    @JsonProperty("id")
    val id:Int,
    @JsonProperty("nome")
    val name:String? = null
): Serializable
