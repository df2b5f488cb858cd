/*
 * Turns the coliving transfer object into its domain model and converts its nested waiting room
 * with the second mapper here.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.coliving.ColivingDTO
import com.selvoro.globovendassdk.data.remote.model.coliving.WaitingRoomDTO
import com.selvoro.globovendassdk.domain.remote.model.Coliving
import com.selvoro.globovendassdk.domain.remote.model.WaitingRoom

/**
 * waitingRoom is converted without a safe call, so a null waiting room cannot pass through this
 * mapper.
 */
internal fun ColivingDTO.convertToModel() = Coliving(
        flow = this.flow,
        waitingRoom = this.waitingRoom.convertToModel()
)

internal fun WaitingRoomDTO.convertToModel() = WaitingRoom(
        activate = this.activate,
        delay = this.delay
)
