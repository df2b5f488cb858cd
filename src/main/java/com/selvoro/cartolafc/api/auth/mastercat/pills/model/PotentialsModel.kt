/*
 * Holds a minimum and maximum points potential decoded by Gson; each one stays null when its JSON
 * key is absent.
 */
package com.selvoro.cartolafc.api.auth.mastercat.pills.model

import com.google.gson.annotations.SerializedName

data class PotentialsModel(
	@SerializedName("potencial_de_pontos_min")
	val scorePotentialMin: Double? = null,

	@SerializedName("potencial_de_pontos_max")
	val scorePotentialMax: Double? = null
)
