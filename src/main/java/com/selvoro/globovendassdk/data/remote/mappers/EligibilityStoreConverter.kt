/*
 * Maps eligibility store requests both ways by passing sku and token by position, so both
 * constructors have to keep sku first and token second.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.EligibilityStoreRequestDTO
import com.selvoro.globovendassdk.domain.remote.model.EligibilityStoreRequest

internal fun EligibilityStoreRequest.convertToDto() = EligibilityStoreRequestDTO(sku, token)

internal fun EligibilityStoreRequestDTO.convertToModel() = EligibilityStoreRequest(sku, token)
