/*
 * Pairs optional parsed commands with a parsed group or tuple payload.
 */
package com.welredor.queryengine.state

internal data class StateNode(
    @get:JvmName("getCommands")
    val commands: PrimitiveCommands?,
    val payload: GroupState
)
