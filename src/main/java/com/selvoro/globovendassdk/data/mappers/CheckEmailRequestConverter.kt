/*
 * Defines conversion both ways between the check-email request DTO and the domain
 * CheckEmailRequest model, for both directions.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.CheckEmailRequestDTO
import com.selvoro.globovendassdk.domain.model.CheckEmailRequest

interface CheckEmailRequestConverter {
    fun convertToModel(dto: CheckEmailRequestDTO): CheckEmailRequest
    fun convertToDto(model: CheckEmailRequest): CheckEmailRequestDTO
}
