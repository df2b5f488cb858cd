/*
 * Holds a Boolean activate flag and a Long delay for a waiting room.
 */
package com.selvoro.globovendassdk.data.remote.model.coliving

data class WaitingRoomDTO(
    val activate: Boolean,
    val delay: Long
)
