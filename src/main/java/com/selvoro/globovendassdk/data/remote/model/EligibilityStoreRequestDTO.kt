package com.selvoro.globovendassdk.data.remote.model

/**
 * Eligibility query request DTO.
 *
 * @property sku sku of store
 * @property token store token
 */

data class EligibilityStoreRequestDTO(
    val sku: String,
    val token: String
)
