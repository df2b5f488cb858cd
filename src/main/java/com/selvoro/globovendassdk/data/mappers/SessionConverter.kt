/*
 * Defines conversion both ways between the session DTO and the domain Session model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.SessionDTO
import com.selvoro.globovendassdk.domain.model.Session

interface SessionConverter {
    fun convertToModel(sessionDTO: SessionDTO): Session
    fun convertToDto(session: Session): SessionDTO
}
