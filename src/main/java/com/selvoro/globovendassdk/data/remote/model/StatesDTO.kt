package com.selvoro.globovendassdk.data.remote.model

internal data class StatesDTO(
    val states: List<StateDTO>
)
