package com.selvoro.globovendassdk.data.remote.model

/**
 * Base dto for a button of an in-app message.
 */
internal data class InAppButtonDTO(
    val action: String?,
    val execute: String?,
    val url: String?,
    val label: String
)
