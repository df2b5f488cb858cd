/*
 * Request payload of three strings plus a list of CurrentTokenDTO entries, which may be empty.
 */
package com.selvoro.globovendassdk.data.dto.elegible

data class EligibleRequestDTO(
    val channel: String,
    val obdeRix: String,
    val product: String,
    val currentTokens: List<CurrentTokenDTO>
)
