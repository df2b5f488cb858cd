/*
 * Holds one optional email address; a null value is allowed.
 */
package com.selvoro.globovendassdk.domain.model

data class CheckEmail(
    val email: String?
)
