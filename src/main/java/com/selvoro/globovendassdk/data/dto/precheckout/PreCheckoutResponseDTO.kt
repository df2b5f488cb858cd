/*
 * Carries the draft cart id that the pre-checkout call returns, and that id may be null.
 */
package com.selvoro.globovendassdk.data.dto.precheckout

data class PreCheckoutResponseDTO(
    val draftCartId: String?
)
