/*
 * Declares two-way conversion between the EligibleDTO data shape and the Eligible domain model,
 * one method per direction.
 */
package com.selvoro.globovendassdk.data.mappers.eligible

import com.selvoro.globovendassdk.data.dto.elegible.EligibleDTO
import com.selvoro.globovendassdk.domain.model.eligible.Eligible

interface EligibleConverter {

    fun convertToModel(eligibleDTO: EligibleDTO): Eligible
    fun convertToDto(eligible: Eligible): EligibleDTO
}
