/*
 * Declares two-way conversion between the EligibleRequestDTO data shape and the EligibleRequest
 * domain model, with one method for each direction of mapping.
 */
package com.selvoro.globovendassdk.data.mappers.eligible

import com.selvoro.globovendassdk.data.dto.elegible.EligibleRequestDTO
import com.selvoro.globovendassdk.domain.model.eligible.EligibleRequest

interface EligibleRequestConverter {

    fun convertToModel(eligibleRequestDTO: EligibleRequestDTO): EligibleRequest
    fun convertToDto(eligibleRequest: EligibleRequest): EligibleRequestDTO
}
