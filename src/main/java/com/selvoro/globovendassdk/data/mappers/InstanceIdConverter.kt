/*
 * Defines conversion both ways between the instance-id DTO and the domain InstanceId model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.InstanceIdDTO
import com.selvoro.globovendassdk.domain.model.InstanceId

interface InstanceIdConverter {
    fun convertToModel(instaceIdDTO: InstanceIdDTO): InstanceId
    fun convertToDto(instaceId: InstanceId): InstanceIdDTO
}
