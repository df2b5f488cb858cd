/*
 * Gson wrapper for the list under the JSON key boloes, which stays null if missing.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.model

import com.google.gson.annotations.SerializedName

data class DralelioListModel(

		@SerializedName("boloes")
		var taldavia: List<DralelioModel>? = null
)
