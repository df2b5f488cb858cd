/*
 * Declares two-way conversion between the DraftCartDTO data shape and the DraftCartCart domain
 * model, one method per direction.
 */
package com.selvoro.globovendassdk.data.mappers.eligible

import com.selvoro.globovendassdk.data.dto.elegible.DraftCartDTO
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart

interface DraftCartConverter {

    fun convertToModel(draftCartDTO: DraftCartDTO): DraftCartCart
    fun convertToDto(draftCartCart: DraftCartCart): DraftCartDTO
}
