/*
 * Internal pairing of a flow string with a WaitingRoom, visible only within this module.
 */
package com.selvoro.globovendassdk.domain.remote.model

internal data class Coliving(
    val flow: String,
    val waitingRoom: WaitingRoom
)
