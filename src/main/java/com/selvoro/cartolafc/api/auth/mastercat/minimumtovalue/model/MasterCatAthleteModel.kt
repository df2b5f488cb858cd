/*
 * Models one athlete's entry in the service response: scout data, home and away point averages,
 * minute counts and valuation thresholds, all parsed by Gson.
 */
package com.selvoro.cartolafc.api.auth.mastercat.minimumtovalue.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * All fields are nullable with null defaults; minimumToValue holds a single number, while
 * pointsToValue holds a string-keyed map of numbers.
 */
data class MasterCatAthleteModel(@SerializedName("scouts") val scouts: Scouts? = null,
						   @SerializedName("media_pontos_mandante") val averagePointsHome: Double? = null,
						   @SerializedName("media_pontos_visitante") val averagePointsVisitor: Double? = null,
						   @SerializedName("media_minutos_jogados") val averagePlayedMinutes: Int? = null,
						   @SerializedName("minutos_jogados") val playedMinutes: Int? = null,
						   @SerializedName("minimo_para_valorizar") val minimumToValue: Double? = null,
						   @SerializedName("minimos_para_valorizar") val pointsToValue: HashMap<String, Double>? = null)
