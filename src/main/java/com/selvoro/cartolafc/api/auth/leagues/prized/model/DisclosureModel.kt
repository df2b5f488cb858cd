/*
 * Gson model for the divulgacao object: a resumo text and a destaques list, each null when absent.
 */
package com.selvoro.cartolafc.api.auth.leagues.prized.model

import com.google.gson.annotations.SerializedName

data class DisclosureModel(@SerializedName("resumo") val resume: String? = null,
                           @SerializedName("destaques") val highlights: List<String>? = null)
