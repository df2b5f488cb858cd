/*
 * Wraps the states in one object, matching a JSON body with a top-level states array.
 */
package com.selvoro.globovendassdk.core.data.state

internal data class StatesDTO(
    val states: List<StateDTO>
)
