/*
 * Waiting-room setting pairing an activation flag with a delay value.
 */
package com.selvoro.globovendassdk.core.domain.coliving

data class WaitingRoom(
    val activate: Boolean,
    val delay: Long
)
