/*
 * Pairs a flow string with a WaitingRoomDTO holding an activation flag and delay.
 */
package com.selvoro.globovendassdk.data.remote.model.coliving

data class ColivingDTO(
    val flow: String,
    val waitingRoom: WaitingRoomDTO
)
