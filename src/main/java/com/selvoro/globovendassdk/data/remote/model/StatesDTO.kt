package com.selvoro.globovendassdk.data.remote.model

data class StatesDTO(
    val states: List<StateDTO>
)
