/*
 * Gson model for one tip that maps Portuguese JSON keys to properties; every field is nullable and
 * defaults to null, so a missing key leaves that property null.
 */
package com.selvoro.cartolafc.api.auth.mastercat.tips.model

import com.google.gson.annotations.SerializedName

data class MasterCatTipModel(
        @SerializedName(value = "categoria")
        val category: String? = null,
        @SerializedName(value = "texto")
        val text: String? = null,
        @SerializedName(value = "atleta_id")
        val athleteId: Int? = null,
        @SerializedName(value = "atleta_painel_uri")
        val url: String? = null)
