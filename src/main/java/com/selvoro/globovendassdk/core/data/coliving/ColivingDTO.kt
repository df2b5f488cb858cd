/*
 * Coliving response body; waitingRoom is nullable, so the domain model keeps it optional.
 */
package com.selvoro.globovendassdk.core.data.coliving

import androidx.annotation.Keep

@Keep
internal data class ColivingDTO(
    val colivingAlternative: String,
    val email: String,
    val waitingRoom: WaitingRoomDTO?
)
