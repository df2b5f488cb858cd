/*
 * Declares two-way conversion between the PreCheckoutResponseDTO data shape and the
 * PreCheckoutResponse domain model, with one method for each direction of mapping.
 */
package com.selvoro.globovendassdk.data.mappers.precheckout

import com.selvoro.globovendassdk.data.dto.precheckout.PreCheckoutResponseDTO
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutResponse

interface PreCheckoutResponseConverter {

    fun convertToModel(preCheckoutResponseDTO: PreCheckoutResponseDTO): PreCheckoutResponse
    fun convertToDto(preCheckoutResponse: PreCheckoutResponse): PreCheckoutResponseDTO
}
