/*
 * Defines conversion both ways between the Siscoserv DTO and the domain Siscoserv model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.SiscoservDTO
import com.selvoro.globovendassdk.domain.model.Siscoserv

interface SiscoservConverter {
    fun convertToModel(dto: SiscoservDTO): Siscoserv
    fun convertToDto(model: Siscoserv): SiscoservDTO
}
