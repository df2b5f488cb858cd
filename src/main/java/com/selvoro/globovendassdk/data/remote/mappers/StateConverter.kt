/*
 * Converts state lists between domain and transfer types item by item, carrying stateCode,
 * stateName and ibgeId; order and size are kept.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.StateDTO
import com.selvoro.globovendassdk.domain.remote.model.State

internal fun List<State>.convertToDto() = map {
    StateDTO(
            stateCode = it.stateCode,
            stateName = it.stateName,
            ibgeId = it.ibgeId
    )
}

internal fun List<StateDTO>.convertToModel() = map {
    State(
            stateCode = it.stateCode,
            stateName = it.stateName,
            ibgeId = it.ibgeId
    )
}
