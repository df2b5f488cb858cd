package com.selvoro.globovendassdk.data.remote.model

/**
 * Base dto for an in-app message.
 */

internal data class InAppMessageDTO(
    val code: String?,
    val title: String?,
    val description: String?,
    val stepByStep: String?,
    val value: String?,
    val messageType: String?,
    val primaryButton: InAppButtonDTO?,
    val secondaryButton: InAppButtonDTO?
)
