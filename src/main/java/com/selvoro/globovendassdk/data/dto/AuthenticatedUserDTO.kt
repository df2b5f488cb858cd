package com.selvoro.globovendassdk.data.dto

/**
 * Only obdeRix is required. This is not a data class, so equality is by reference.
 */
class AuthenticatedUserDTO(
    val glbId: String? = null,
    val obdeRix: String,
    val email: String? = null,
    val name: String? = null
)
