package br.com.ralratro.cartolafc.repository

import com.fasterxml.jackson.annotation.JsonProperty

data class WithoutCaptainBody(
    @get:JsonProperty("sem_capitao")
    val isWithoutCaptain: Boolean
)
