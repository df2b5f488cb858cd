/*
 * Holds a regulation's text, its promotion name and an inscription identifier, as Gson maps them
 * from JSON.
 */
package com.selvoro.cartolafc.api.auth.regulation.model

import com.google.gson.annotations.SerializedName

data class RegulationModel(
    @SerializedName("nome_promocao") val name: String,
    @SerializedName("inscricao_secap") val inscriptionIdentifier: String,
    @SerializedName("conteudo") val content: String
)
