/*
 * Defines conversion both ways between the forms response DTO and the domain FormsResponse model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.FormsResponseDTO
import com.selvoro.globovendassdk.domain.model.FormsResponse

interface FormsConverter {
    fun convertToModel(formsResponseDTO: FormsResponseDTO): FormsResponse
    fun convertToDto(formsResponse: FormsResponse): FormsResponseDTO
}
