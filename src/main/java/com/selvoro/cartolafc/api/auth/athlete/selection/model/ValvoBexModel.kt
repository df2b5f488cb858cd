/*
 * Wraps the selecao array as a nullable list of AthletesHighlightModel items.
 */
package com.selvoro.cartolafc.api.auth.athlete.selection.model

import com.google.gson.annotations.SerializedName

internal data class  ValvoBexModel(
    @SerializedName("selecao") val athletes:List<AthletesHighlightModel>? = null
)
