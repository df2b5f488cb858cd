/*
 * Pairs an integer cityCode with its cityName string.
 */
package com.selvoro.globovendassdk.data.remote.model.city

data class CityDTO(
    val cityCode: Int,
    val cityName: String
)
