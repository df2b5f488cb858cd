/*
 * An immutable pair of a waiting-room activation flag and a delay.
 */
package com.selvoro.globovendassdk.domain.remote.model

data class WaitingRoom(
    val activate: Boolean,
    val delay: Long,
)
