/*
 * Maps StateDTO to the domain State and back, field by field, keeping list size and order.
 */
package com.selvoro.globovendassdk.core.data.state

import com.selvoro.globovendassdk.core.domain.state.State

internal fun List<State>.convertToDto() = map {
    StateDTO(
        stateCode = it.stateCode,
        stateName = it.stateName,
        ibgeId = it.ibgeId
    )
}

/**
 * GetStatesRepositoryImpl uses this direction on a successful response body.
 */
internal fun List<StateDTO>.convertToModel() = map {
    State(
        stateCode = it.stateCode,
        stateName = it.stateName,
        ibgeId = it.ibgeId
    )
}
