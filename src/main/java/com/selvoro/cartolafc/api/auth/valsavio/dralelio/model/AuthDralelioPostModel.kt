/*
 * Gson-mapped request body sent by POST under the JSON keys nome, descricao, campeonato_id and
 * privacidade, where only the description may be null.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.model

import com.google.gson.annotations.SerializedName

data class AuthDralelioPostModel(
        @SerializedName("nome")
        val name: String,
        @SerializedName("descricao")
        val description: String?,
        @SerializedName("campeonato_id")
        val championshipId: Int,
        @SerializedName("privacidade")
        val privacy: String
) {
    /**
     * Gives the same text the data-class default would, listing all four properties.
     */
    override fun toString(): String {
        return "AuthDralelioPostModel(name=$name, description=$description, championshipId=$championshipId, privacy=$privacy)"
    }
}
