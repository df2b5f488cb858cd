/*
 * Defines conversion between state DTOs and domain State models, for single items and for whole
 * lists.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.StateDTO
import com.selvoro.globovendassdk.domain.model.State

interface StateConverter {
    fun convertToModel(dto: StateDTO): State
    fun convertToDto(model: State): StateDTO

    fun toListModel(stateDTO: List<StateDTO>): List<State>
    fun toListDTO(state: List<State>): List<StateDTO>
}
