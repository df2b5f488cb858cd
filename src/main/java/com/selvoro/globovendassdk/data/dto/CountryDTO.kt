/*
 * Holds a country that implements BaseAddressDTO, without the alternate ibgeId key that CityDTO
 * declares.
 */
package com.selvoro.globovendassdk.data.dto

data class CountryDTO(
        override var ibgeId: Int,
        override var id: Int,
        override var name: String
) : BaseAddressDTO
