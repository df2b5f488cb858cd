/*
 * Carries a JSON label, exposed as message, and a url; either may be missing and then stays null.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

class TransmissionVO(
        @JsonProperty("label")
        val message: String? = null,

        @JsonProperty("url")
        val url: String? = null

) : Serializable
