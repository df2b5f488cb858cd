/*
 * Each element of the content response pairs one category with its news item.
 */
package com.selvoro.cartolafc.api.auth.content.model

import com.google.gson.annotations.SerializedName

data class ContentModel(
    @SerializedName("categoria")
    val category: CategoryModel? = null,

    @SerializedName("conteudo")
    val news: ContentNewsModel? = null
)
