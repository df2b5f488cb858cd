package com.selvoro.globovendassdk.data.remote.model

/**
 * Eligibility query request DTO.
 *
 * @property sku sku of store
 * @property token store token
 */

internal data class EligibilityStoreRequestDTO(
    val sku: String,
    val token: String
)
