/*
 * Gson model of a content category; keys missing from the JSON leave their field null.
 */
package com.selvoro.cartolafc.api.auth.content.model

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("texto")
    val text: String? = null,

    @SerializedName("imagem")
    val imageUrl: String? = null
)
