/*
 * Wraps an agreement as a single required HTML string.
 */
package com.selvoro.globovendassdk.data.dto

data class AgreementDTO(
    val html: String
)
