/*
 * Groups three string-keyed maps of scout statistics, with averages as doubles and home and away
 * values as integers.
 */
package com.selvoro.cartolafc.api.auth.mastercat.minimumtovalue.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class Scouts(@SerializedName("media") val average : HashMap<String, Double>,
				  @SerializedName("mandante") val home : HashMap<String, Int>,
				  @SerializedName("visitante") val guest : HashMap<String, Int>)
