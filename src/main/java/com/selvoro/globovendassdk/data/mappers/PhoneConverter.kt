/*
 * Defines conversion both ways between the phone DTO and the domain Phone model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.PhoneDTO
import com.selvoro.globovendassdk.domain.model.Phone

interface PhoneConverter {

    fun convertToModel(dto: PhoneDTO): Phone
    fun convertToDto(model: Phone): PhoneDTO
}
