/*
 * Waiting-room settings carried by a coliving response: an activation flag and a delay value.
 */
package com.selvoro.globovendassdk.core.data.coliving

import androidx.annotation.Keep

@Keep
internal data class WaitingRoomDTO(
    val activate: Boolean,
    val delay: Long
)
