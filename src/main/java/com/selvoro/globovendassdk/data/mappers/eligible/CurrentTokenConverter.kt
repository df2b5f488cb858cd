/*
 * Declares two-way conversion between the CurrentTokenDTO data shape and the CurrentToken domain
 * model, one method per direction.
 */
package com.selvoro.globovendassdk.data.mappers.eligible

import com.selvoro.globovendassdk.data.dto.elegible.CurrentTokenDTO
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

interface CurrentTokenConverter {

    fun convertToModel(currentTokenDTO: CurrentTokenDTO): CurrentToken
    fun convertToDto(currentToken: CurrentToken): CurrentTokenDTO
}
