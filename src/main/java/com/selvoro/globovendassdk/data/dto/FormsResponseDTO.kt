/*
 * Wraps the per-country forms that a response lists under forms.
 */
package com.selvoro.globovendassdk.data.dto

data class FormsResponseDTO(
    val forms: List<FormDTO>
)
