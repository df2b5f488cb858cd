/*
 * Carries one draft cart id that may be null and cannot change once built.
 */
package com.selvoro.globovendassdk.data.cache.dto.elegible

internal data class DraftCartDTO(
    val draftCartID: String?
)
