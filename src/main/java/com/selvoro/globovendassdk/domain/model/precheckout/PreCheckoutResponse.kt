/*
 * Carries the draft cart id from pre-checkout; it is nullable, so callers must handle its absence.
 */
package com.selvoro.globovendassdk.domain.model.precheckout

data class PreCheckoutResponse(
    val draftCartId: String?
) {
}
