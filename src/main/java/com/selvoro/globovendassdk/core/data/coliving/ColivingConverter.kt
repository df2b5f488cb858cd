/*
 * Maps coliving transport objects to domain models; a null waiting room stays null through the
 * safe call.
 */
package com.selvoro.globovendassdk.core.data.coliving

import com.selvoro.globovendassdk.core.domain.coliving.Coliving
import com.selvoro.globovendassdk.core.domain.coliving.WaitingRoom

internal fun ColivingDTO.convertToModel() = Coliving(colivingAlternative, email, waitingRoom?.convertToModel())

internal fun WaitingRoomDTO.convertToModel() = WaitingRoom(activate, delay)
