/*
 * Declares two-way conversion between the PreCheckoutRequestDTO data shape and the
 * PreCheckoutRequest domain model, with one method for each direction of mapping.
 */
package com.selvoro.globovendassdk.data.mappers.precheckout

import com.selvoro.globovendassdk.data.dto.precheckout.PreCheckoutRequestDTO
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest

interface PreCheckoutRequestConverter {

    fun convertToModel(preCheckoutRequestDTO: PreCheckoutRequestDTO): PreCheckoutRequest
    fun convertToDto(preCheckoutRequest: PreCheckoutRequest): PreCheckoutRequestDTO
}
