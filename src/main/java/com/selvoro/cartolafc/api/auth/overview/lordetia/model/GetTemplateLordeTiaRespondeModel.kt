/*
 * Gson wrapper around the list of summary strings; the list is null when its key is absent.
 */
package com.selvoro.cartolafc.api.auth.overview.lordetia.model

import com.google.gson.annotations.SerializedName

data class GetTemplateLordeTiaRespondeModel(

        @SerializedName("resumos_ligas")
        val overviews: List<String>? = null
)
