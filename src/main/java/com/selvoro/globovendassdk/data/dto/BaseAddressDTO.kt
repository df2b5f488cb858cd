/*
 * Declares the id, name and ibgeId contract that CityDTO and CountryDTO implement.
 */
package com.selvoro.globovendassdk.data.dto

internal interface BaseAddressDTO {
    var id: Int
    var name: String
    var ibgeId: Int
}
