/*
 * Defines conversion both ways between the network address DTO and the domain Address model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.AddressDTO
import com.selvoro.globovendassdk.domain.model.Address

interface AddressConverter {
    fun convertToDto(model: Address): AddressDTO
    fun convertToModel(dto: AddressDTO): Address
}
