/*
 * Declares two-way conversion between the ProrationModeDTO data shape and the ProrationMode domain
 * model, with one method for each direction.
 */
package com.selvoro.globovendassdk.data.mappers.eligible

import com.selvoro.globovendassdk.data.dto.elegible.ProrationModeDTO
import com.selvoro.globovendassdk.domain.model.eligible.ProrationMode

interface ProrationModeConverter {

    fun convertToModel(prorationModeDTO: ProrationModeDTO): ProrationMode
    fun convertToDto(prorationMode: ProrationMode): ProrationModeDTO
}
