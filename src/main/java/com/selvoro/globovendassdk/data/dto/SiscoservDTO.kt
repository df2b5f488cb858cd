/*
 * Holds optional address, country and nif strings, each null unless supplied.
 */
package com.selvoro.globovendassdk.data.dto

data class SiscoservDTO(
    val address: String? = null,
    val country: String? = null,
    val nif: String? = null
)
