/*
 * Declares two-way conversion between OperationTypeDTO and OperationType, whose model side is
 * imported from the data.bff.enuns package instead of a domain model package.
 */
package com.selvoro.globovendassdk.data.mappers.eligible

import com.selvoro.globovendassdk.data.bff.enuns.OperationType
import com.selvoro.globovendassdk.data.dto.elegible.OperationTypeDTO

interface OperationTypeConverter {

    fun convertToModel(operationTypeDTO: OperationTypeDTO): OperationType
    fun convertToDto(operationType: OperationType): OperationTypeDTO
}
