/*
 * Carries one email value, which may be null and has no default.
 */
package com.selvoro.globovendassdk.data.dto

data class CheckEmailDTO(
        val email: String?
)
