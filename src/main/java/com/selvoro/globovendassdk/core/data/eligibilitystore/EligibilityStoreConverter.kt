/*
 * Mappers between the domain eligibility request and its transport DTO, copying the SKU and token
 * unchanged in both directions.
 */
package com.selvoro.globovendassdk.core.data.eligibilitystore

import com.selvoro.globovendassdk.core.domain.eligibilitystore.EligibilityStoreRequest

internal fun EligibilityStoreRequest.convertToDto(): EligibilityStoreRequestDTO {
    return EligibilityStoreRequestDTO(
        sku = this.sku,
        token = this.token,
    )
}

internal fun EligibilityStoreRequestDTO.convertToModel(): EligibilityStoreRequest {
    return EligibilityStoreRequest(
        sku = sku,
        token = token,
    )
}
