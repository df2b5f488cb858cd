/*
 * Declares a suspending fetch of the City list for a country string.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.City
import com.selvoro.globovendassdk.domain.model.DataResponse

interface CityRepository {
    suspend fun getCity(country: String): DataResponse<List<City>, String>
}
