/*
 * Defines conversion both ways between the check-email DTO and the domain CheckEmail model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.CheckEmailDTO
import com.selvoro.globovendassdk.domain.model.CheckEmail

interface CheckEmailConverter {
    fun convertToModel(dto: CheckEmailDTO): CheckEmail
    fun convertToDto(model: CheckEmail): CheckEmailDTO
}
